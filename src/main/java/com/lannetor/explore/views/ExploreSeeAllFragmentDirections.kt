/*
 * Builds navigation directions out of the see-all screen. The companion factories wrap their
 * arguments in private NavDirections classes, which supply the action id and the argument Bundle
 * that the navigation controller reads. One route opens the course graph with a course id. The
 * other reopens this same screen with another category and session.
 */
package com.lannetor.explore.views

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannetor.R
import com.lannetor.data.models.bo.SeeAllCategoryHeader
import java.io.Serializable

class ExploreSeeAllFragmentDirections private constructor() {
  private data class ActionExploreSeeAllFragmentToCourseNavigationGraph(
    val courseId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_exploreSeeAllFragment_to_course_navigation_graph

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("courseId", this.courseId)
        return result
      }
  }

  /**
   * When the caller passes no sessionId it defaults to -1, and that value is written into the
   * Bundle like any other.
   */
  private data class ActionExploreSeeAllFragmentToExploreSeeAllFragment(
    val category: SeeAllCategoryHeader,
    val sessionId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_exploreSeeAllFragment_to_exploreSeeAllFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not on the instance, so the same branch is taken
        // on every call. If SeeAllCategoryHeader implements neither interface, every call throws.
        if (Parcelable::class.java.isAssignableFrom(SeeAllCategoryHeader::class.java)) {
          result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SeeAllCategoryHeader::class.java)) {
          result.putSerializable("category", this.category as Serializable)
        } else {
          throw UnsupportedOperationException(SeeAllCategoryHeader::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("sessionId", this.sessionId)
        return result
      }
  }

  companion object {
    fun actionExploreSeeAllFragmentToCourseNavigationGraph(courseId: Int): NavDirections =
        ActionExploreSeeAllFragmentToCourseNavigationGraph(courseId)

    fun actionExploreSeeAllFragmentToExploreSeeAllFragment(category: SeeAllCategoryHeader,
        sessionId: Int = -1): NavDirections = ActionExploreSeeAllFragmentToExploreSeeAllFragment(category,
        sessionId)
  }
}

/*
 * Builds navigation directions out of the search screen. The companion factories wrap their
 * arguments in private NavDirections classes that supply the action id and the argument Bundle.
 * One route opens the course graph with a course id and a showNavbar flag that defaults to true.
 * The other opens the see-all list graph with a category and a session id that defaults to -1.
 */
package com.lannetor.explore.views

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannetor.R
import com.lannetor.data.models.bo.SeeAllCategoryHeader
import java.io.Serializable

class SearchFragmentDirections private constructor() {
  private data class ActionSearchFragmentToCourseNavigationGraph(
    val courseId: Int,
    val showNavbar: Boolean = true
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_searchFragment_to_course_navigation_graph

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("courseId", this.courseId)
        // showNavbar is always written, so the destination receives true even when the caller
        // leaves it out.
        result.putBoolean("showNavbar", this.showNavbar)
        return result
      }
  }

  private data class ActionSearchFragmentToSeeAllListNavigationGraph(
    val category: SeeAllCategoryHeader,
    val sessionId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_searchFragment_to_see_all_list_navigation_graph

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, so the same branch runs for every call. The
        // category type must implement Parcelable or Serializable, or this throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(SeeAllCategoryHeader::class.java)) {
          result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SeeAllCategoryHeader::class.java)) {
          result.putSerializable("category", this.category as Serializable)
        } else {
          throw UnsupportedOperationException(SeeAllCategoryHeader::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The default of -1 is stored like a real id, so the destination cannot tell an omitted
        // session from one passed as -1.
        result.putInt("sessionId", this.sessionId)
        return result
      }
  }

  companion object {
    fun actionSearchFragmentToCourseNavigationGraph(courseId: Int,
        showNavbar: Boolean = true): NavDirections =
        ActionSearchFragmentToCourseNavigationGraph(courseId, showNavbar)

    fun actionSearchFragmentToSeeAllListNavigationGraph(category: SeeAllCategoryHeader,
        sessionId: Int = -1): NavDirections =
        ActionSearchFragmentToSeeAllListNavigationGraph(category, sessionId)
  }
}

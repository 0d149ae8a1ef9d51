/*
 * Builds the navigation actions that leave the explore screen: one opens a course by its id, the
 * other the see-all list of a category. The private constructor and action classes leave the
 * companion's functions as the only way to get them. Each action pairs a fixed action id with a
 * Bundle of its arguments, filled anew on every getArguments call.
 */
package com.lannetor.explore.views

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannetor.R
import com.lannetor.data.models.bo.SeeAllCategoryHeader

class ExploreFragmentDirections private constructor() {
  private data class ActionExploreFragmentToCourseNavigationGraph(
    val courseId: Int
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_exploreFragment_to_course_navigation_graph

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The "courseId" key must match the argument name declared on the course navigation graph.
      result.putInt("courseId", this.courseId)
      return result
    }
  }

  private data class ActionExploreFragmentToSeeAllListNavigationGraph(
    val category: SeeAllCategoryHeader
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_exploreFragment_to_see_all_list_navigation_graph

    override fun getArguments(): Bundle {
      val result = Bundle()
      // putParcelable needs SeeAllCategoryHeader to be Parcelable, and the key must match the
      // see-all graph's argument name.
      result.putParcelable("category", this.category)
      return result
    }
  }

  companion object {
    fun actionExploreFragmentToCourseNavigationGraph(courseId: Int): NavDirections =
        ActionExploreFragmentToCourseNavigationGraph(courseId)

    fun actionExploreFragmentToSeeAllListNavigationGraph(category: SeeAllCategoryHeader): NavDirections =
        ActionExploreFragmentToSeeAllListNavigationGraph(category)
  }
}

/*
 * Builds the navigation action from the offline courses page into the course navigation graph,
 * carrying the chosen course id as its only argument.
 */
package com.lannetor.offline

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannetor.R

class OfflineCoursesFragmentDirections private constructor() {
  private data class ActionOfflineCoursesPageFragmentToCourseNavigationGraph(
    val courseId: Int
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_offlineCoursesPageFragment_to_course_navigation_graph

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The destination reads the id back under this exact key, so the key must stay in step with
      // the graph's argument name.
      result.putInt("courseId", this.courseId)
      return result
    }
  }

  companion object {
    fun actionOfflineCoursesPageFragmentToCourseNavigationGraph(courseId: Int): NavDirections =
        ActionOfflineCoursesPageFragmentToCourseNavigationGraph(courseId)
  }
}

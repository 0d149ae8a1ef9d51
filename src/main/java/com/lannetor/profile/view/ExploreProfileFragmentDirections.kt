/*
 * Builds the navigation actions that leave the explore-profile screen: one goes to the course
 * graph with a course id and a navbar flag, and one goes to the see-all list graph with a
 * category. Each action is a private data class reached only through a companion factory that
 * returns it as NavDirections. That object supplies the action's resource id and its argument
 * Bundle.
 */
package com.lannetor.profile.view

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.lannetor.R
import com.lannetor.data.models.bo.SeeAllCategoryHeader

import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class ExploreProfileFragmentDirections private constructor() {
  private data class ActionExploreProfileFragmentToCourseNavigationGraph(
    val courseId: Int,
    val showNavbar: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_exploreProfileFragment_to_course_navigation_graph

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("courseId", this.courseId)
        result.putBoolean("showNavbar", this.showNavbar)
        return result
      }
  }

  private data class ActionExploreProfileFragmentToSeeAllListNavigationGraph(
    val category: SeeAllCategoryHeader
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_exploreProfileFragment_to_see_all_list_navigation_graph

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The serialization route is chosen at runtime, trying Parcelable before Serializable. A
        // category type that is neither throws when the arguments are built, not when the action
        // is created.
        if (Parcelable::class.java.isAssignableFrom(SeeAllCategoryHeader::class.java)) {
          result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SeeAllCategoryHeader::class.java)) {
          result.putSerializable("category", this.category as Serializable)
        } else {
          throw UnsupportedOperationException(SeeAllCategoryHeader::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionExploreProfileFragmentToCourseNavigationGraph(courseId: Int, showNavbar: Boolean):
        NavDirections = ActionExploreProfileFragmentToCourseNavigationGraph(courseId, showNavbar)

    fun actionExploreProfileFragmentToSeeAllListNavigationGraph(category: SeeAllCategoryHeader):
        NavDirections = ActionExploreProfileFragmentToSeeAllListNavigationGraph(category)
  }
}

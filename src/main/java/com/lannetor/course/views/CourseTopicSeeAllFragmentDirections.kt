/*
 * Builds the navigation action from the see-all topic screen to the course screen, packing a
 * course id, step id, slug and navbar flag into a Bundle under fixed keys.
 */
package com.lannetor.course.views

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannetor.R

/**
 * The private constructor blocks instances, so callers reach the action only through the companion
 * factory, which returns it typed as NavDirections.
 */
class CourseTopicSeeAllFragmentDirections private constructor() {
    private data class ActionCourseTopicSeeAllFragmentToCourseFragment(
        val courseId: Int = 0,
        val courseStepId: Int = 0,
        val courseSlug: String = "",
        val showNavbar: Boolean = true
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_courseTopicSeeAllFragment_to_courseFragment

        /**
         * Every key is written even when it holds its default, so the receiving screen gets 0, 0,
         * an empty slug and true if the caller passes nothing.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("courseId", this.courseId)
                result.putInt("courseStepId", this.courseStepId)
                result.putString("courseSlug", this.courseSlug)
                result.putBoolean("showNavbar", this.showNavbar)
                return result
            }
    }

    companion object {
        fun actionCourseTopicSeeAllFragmentToCourseFragment(
            courseId: Int = 0,
            courseStepId: Int = 0,
            courseSlug: String = "",
            showNavbar: Boolean = true
        ): NavDirections =
                ActionCourseTopicSeeAllFragmentToCourseFragment(courseId, courseStepId, courseSlug,
                showNavbar)
    }
}

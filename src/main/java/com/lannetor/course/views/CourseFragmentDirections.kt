/*
 * Builds the NavDirections for the three exits from the course screen: enrollment, the lesson
 * screen and the SCORM screen. Each private data class pairs an action id with a Bundle of its
 * arguments, and the companion functions are the only way to create them.
 */
package com.lannetor.course.views

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannetor.R
import com.lannetor.data.models.StepLocation

/**
 * Navigation directions out of CourseFragment. The constructor is private, so callers only use
 * the companion factories.
 */
class CourseFragmentDirections private constructor() {
    /**
     * Data classes compare by their arguments, so two directions with equal arguments are equal.
     */
    private data class ActionCourseFragmentToEnrollCourseFragment(
        val location: StepLocation
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_courseFragment_to_enrollCourseFragment

        /**
         * The bundle comes from the enrollment screen's generated Args class, so its keys match
         * that destination.
         */
        override fun getArguments(): Bundle = EnrollCourseFragmentArgs(location).toBundle()
    }

    private data class ActionCourseFragmentToTakeLessonFragment(
        val location: StepLocation?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_courseFragment_to_takeLessonFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // These keys must match the argument names the lesson destination reads. isStepDone is
            // always sent as false.
            result.putParcelable("location", this.location)
            result.putBoolean("isStepDone", false)
            return result
        }
    }

    private data class ActionCourseFragmentToScormFragment(
        val courseId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_courseFragment_to_scormFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The key must match the SCORM destination's argument name.
            result.putInt("courseId", this.courseId)
            return result
        }
    }

    companion object {
        fun actionCourseFragmentToEnrollCourseFragment(location: StepLocation): NavDirections =
            ActionCourseFragmentToEnrollCourseFragment(location)

        fun actionCourseFragmentToTakeLessonFragment(location: StepLocation?): NavDirections =
            ActionCourseFragmentToTakeLessonFragment(location)

        fun actionCourseFragmentToScormFragment(courseId: Int): NavDirections =
            ActionCourseFragmentToScormFragment(courseId)
    }
}

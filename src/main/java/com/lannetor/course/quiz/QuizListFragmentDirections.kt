/*
 * Builds the two navigation actions that lead out of the quiz list screen. Each private data class
 * pairs a fixed action id from R with an arguments Bundle built from its fields. The companion
 * functions are the only way to create these actions, and they return them as plain NavDirections.
 */
package com.lannetor.course.quiz

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannetor.R
import com.lannetor.data.models.StepLocation
import java.io.Serializable

class QuizListFragmentDirections private constructor() {
    /**
     * Both arguments have defaults, so calling the factory with no arguments gives a null location
     * and isStepDone false.
     */
    private data class ActionQuizListFragmentToTakeLessonFragment(
        val location: StepLocation? = null,
        val isStepDone: Boolean = false,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_quizListFragment_to_takeLessonFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // When StepLocation implements neither interface, the location key is left out of
                // the Bundle and no exception is thrown.
                if (Parcelable::class.java.isAssignableFrom(StepLocation::class.java)) {
                    result.putParcelable("location", this.location as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(StepLocation::class.java)) {
                    result.putSerializable("location", this.location as Serializable?)
                }
                result.putBoolean("isStepDone", this.isStepDone)
                return result
            }
    }

    private data class ActionQuizListFragmentToRateCourseFragment(
        val courseId: Int,
        val thumbnail: String?,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_quizListFragment_to_rateCourseFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // courseId has no default, so every rate-course action carries it. thumbnail may
                // be null and is still written under its key.
                result.putInt("courseId", this.courseId)
                result.putString("thumbnail", this.thumbnail)
                return result
            }
    }

    companion object {
        fun actionQuizListFragmentToTakeLessonFragment(
            location: StepLocation? = null,
            isStepDone: Boolean = false,
        ): NavDirections = ActionQuizListFragmentToTakeLessonFragment(location, isStepDone)

        fun actionQuizListFragmentToRateCourseFragment(courseId: Int, thumbnail: String?):
                NavDirections = ActionQuizListFragmentToRateCourseFragment(courseId, thumbnail)
    }
}

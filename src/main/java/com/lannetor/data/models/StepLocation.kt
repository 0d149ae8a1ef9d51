/*
 * Parcelable address of a step by course, lesson index and step index.
 */
package com.lannetor.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StepLocation(
    val courseId: Int,
    val lessonIndex: Int,
    val stepIndex: Int,
    val courseStepId: Int = 0
): Parcelable {
    companion object {
        private const val FIRST_INDEX = 0
        /**
         * Lesson 0, step 0; courseStepId keeps its default 0.
         */
        fun firstStep(courseId: Int) = StepLocation(courseId, FIRST_INDEX, FIRST_INDEX)
    }
}

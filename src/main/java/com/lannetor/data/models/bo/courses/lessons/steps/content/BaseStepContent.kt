package com.lannetor.data.models.bo.courses.lessons.steps.content

import android.os.Parcelable

/**
 * One content block of a text step, placed by its index inside the step.
 */
abstract class BaseStepContent : Parcelable {
    abstract val courseId: Int
    abstract val lessonIndex: Int
    abstract val stepIndex: Int
    abstract val index: Int
}

/*
 * Declares the properties every lesson step exposes: owning course and lesson, its index, course
 * step id, type, title and duration; subclasses supply parcelling.
 */
package com.lannetor.data.models.bo.courses.lessons.steps

import android.os.Parcelable
import com.lannetor.data.models.dto.courses.lessons.DurationDto
import com.lannetor.data.models.dto.courses.lessons.steps.StepType

abstract class BaseStep(): Parcelable {
    abstract val courseId: Int
    abstract val type: StepType
    abstract val title: String
    abstract val index: Int
    abstract val lessonIndex: Int
    abstract val duration: DurationDto
    abstract val courseStepId: Int
}

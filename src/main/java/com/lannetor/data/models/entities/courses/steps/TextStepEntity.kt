/*
 * Describes a text step of a course lesson, carrying only the shared step fields and its duration,
 * without the settings or attempt state that quiz steps hold.
 */
package com.lannetor.data.models.entities.courses.steps

import com.lannetor.data.models.dto.courses.lessons.DurationDto
import com.lannetor.data.models.dto.courses.lessons.steps.StepType

data class TextStepEntity(
        override val courseStepId: Int,
        override val courseId: Int,
        override val lessonIndex: Int,
        override val index: Int,
        override val type: StepType,
        override val title: String,
        override val duration: DurationDto
) : BaseStepEntity()

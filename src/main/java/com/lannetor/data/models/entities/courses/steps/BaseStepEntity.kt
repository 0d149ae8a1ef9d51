package com.lannetor.data.models.entities.courses.steps

import com.lannetor.data.models.dto.courses.lessons.DurationDto
import com.lannetor.data.models.dto.courses.lessons.steps.StepType

/**
 * A step stored in TextSteps, VideoSteps or QuizSteps, keyed by course, lesson and its index.
 */
abstract class BaseStepEntity {
    abstract val courseStepId: Int
    abstract val courseId: Int
    abstract val lessonIndex: Int
    abstract val index: Int
    abstract val type: StepType
    abstract val title: String
    abstract val duration: DurationDto
}

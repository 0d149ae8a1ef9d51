/*
 * Describes a quiz step of a course lesson, adding its quiz settings and mutable attempt state
 * (attempts left, attempts made, last cooldown and attempt times) to the shared step fields.
 */
package com.lannetor.data.models.entities.courses.steps

import com.lannetor.data.models.dto.courses.lessons.DurationDto
import com.lannetor.data.models.dto.courses.lessons.steps.QuizSettingsDto
import com.lannetor.data.models.dto.courses.lessons.steps.StepType

import org.joda.time.DateTime

/**
 * attemptsLeft defaults to 2, but the parameters after it have no defaults, so callers must name
 * those arguments to leave it out.
 */
data class QuizStepEntity(
        override val courseStepId: Int,
        override val courseId: Int,
        override val lessonIndex: Int,
        override val index: Int,
        override val type: StepType,
        override val title: String,
        var attemptsLeft: Int = 2,
        var attempts: Int,
        var lastCoolDownTime: DateTime,
        var lastAttemptTime: DateTime,
        override val duration: DurationDto,
        val settings: QuizSettingsDto
) : BaseStepEntity()

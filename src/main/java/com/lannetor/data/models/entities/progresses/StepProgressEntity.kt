/*
 * Tracks one step within a lesson of a user's course, by lesson and step index.
 */
package com.lannetor.data.models.entities.progresses

import com.lannetor.data.models.dto.courses.lessons.steps.StepType

/**
 * attempts and timeSpent are nullable; equality compares all nine fields, including completed.
 */
data class StepProgressEntity(
    val courseId: Int,
    val userId: Int,
    val lessonIndex: Int,
    val index: Int,
    var type: StepType,
    var completed: Boolean,
    var attempts: Int?,
    var timeSpent: Int?,
    var courseStepId: Int
)

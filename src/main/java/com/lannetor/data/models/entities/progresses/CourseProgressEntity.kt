/*
 * Carries one user's progress in one course, with Joda-Time creation and update times.
 */
package com.lannetor.data.models.entities.progresses

import com.lannetor.data.models.dto.courses.progress.LeftTimeDto
import org.joda.time.DateTime

/**
 * Only origin is a var; every other field is fixed at construction.
 */
data class CourseProgressEntity(
    val progressId: Int?,
    val courseId: Int,
    val userId: Int,
    val timeLeftInTraining: LeftTimeDto?,
    val photos: List<String>,
    val createdAt: DateTime,
    val updatedAt: DateTime,
    val scormRegistrationId: String?,
    var origin: String,
)

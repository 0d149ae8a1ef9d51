/*
 * Links a user and course to a lesson position given by index.
 */
package com.lannetor.data.models.entities.progresses

data class LessonProgressEntity(
    val courseId: Int,
    val userId: Int,
    val index: Int
)

/*
 * Holds one lesson, identified by its course id and index, with a title, description and duration.
 */
package com.lannetor.data.models.entities.courses

import com.lannetor.data.models.dto.courses.lessons.DurationDto

data class LessonEntity(
        val courseId: Int,
        val index: Int,
        val title: String,
        val description: String,
        val duration: DurationDto)

package com.lannetor.data.models.extensions

import com.lannetor.data.models.dto.courses.lessons.LessonDto
import com.lannetor.data.models.entities.courses.LessonEntity

/**
 * The lesson is stored by its course and position; its steps are mapped separately.
 */
fun LessonDto.toLessonEntity(courseId: Int, lessonIndex: Int): LessonEntity =
    LessonEntity(
        courseId = courseId,
        index = lessonIndex,
        title = title,
        description = description,
        duration = duration
    )

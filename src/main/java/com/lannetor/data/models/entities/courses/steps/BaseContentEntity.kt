package com.lannetor.data.models.entities.courses.steps

/**
 * A content block stored in one of the content tables, keyed by course, lesson, step and its
 * position inside the step.
 */
abstract class BaseContentEntity {
    abstract val courseId: Int
    abstract val lessonIndex: Int
    abstract val stepIndex: Int
    abstract val index: Int
}

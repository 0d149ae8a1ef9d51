package com.lannetor.cache

/**
 * A cached piece of a course, located by the course, lesson and step it belongs to.
 */
interface Cache {
    val courseId: Int
    val lessonIndex: Int
    val stepIndex: Int
}

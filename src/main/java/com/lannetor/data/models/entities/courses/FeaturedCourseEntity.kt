/*
 * Marks whether a course is featured, keyed by its course id.
 */
package com.lannetor.data.models.entities.courses

data class FeaturedCourseEntity(
    val courseId: Int,
    val isFeatured: Boolean
)

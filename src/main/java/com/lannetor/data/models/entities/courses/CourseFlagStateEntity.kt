/*
 * Ties a course id to a flag state id, with an integer index.
 */
package com.lannetor.data.models.entities.courses

data class CourseFlagStateEntity(
    val courseId: Int,
    val flagStateId: Int,
    val index: Int
)

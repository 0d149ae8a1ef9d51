/*
 * Plain record linking a course id to an author id, with an index for ordering.
 */
package com.lannetor.data.models.entities.courses

data class CourseAuthorEntity(
    val courseId: Int,
    val authorId: Int,
    val index: Int
)

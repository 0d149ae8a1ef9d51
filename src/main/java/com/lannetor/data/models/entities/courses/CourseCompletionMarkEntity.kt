/*
 * Pairs a course id and user id with a completion flag that defaults to false.
 */
package com.lannetor.data.models.entities.courses

data class CourseCompletionMarkEntity(
    val courseId:Int,
    val userId:Int,
    val isCompleted:Boolean = false
)

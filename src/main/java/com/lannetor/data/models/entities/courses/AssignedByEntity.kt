/*
 * Plain data record pairing a course id with a user id, plus an index and a type string.
 */
package com.lannetor.data.models.entities.courses

data class AssignedByEntity (
    val id: String,
    val courseId: Int,
    val userId: Int,
    val index: Int,
    val type: String
)

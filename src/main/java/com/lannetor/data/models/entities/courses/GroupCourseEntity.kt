/*
 * Places a course at an index within a user's SeeAllType group for a given url.
 */
package com.lannetor.data.models.entities.courses

import com.lannetor.data.models.SeeAllType

data class GroupCourseEntity(
    val url: String,
    val courseId: Int,
    val userId: Int,
    val type: SeeAllType,
    val index: Int
)

/*
 * Records one user's session on a course version between two timestamps; only id can be reassigned
 * after construction.
 */
package com.lannetor.data.models.entities.courses

import org.joda.time.DateTime

data class CourseSessionEntity(
    var id: Long,
    val courseId: Int,
    val userId: Int,
    val courseVersionId: Int,
    val startedAt: DateTime,
    val endedAt: DateTime
)

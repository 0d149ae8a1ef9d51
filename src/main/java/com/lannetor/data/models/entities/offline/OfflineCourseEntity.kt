/*
 * Records that a user downloaded a course, and when.
 */
package com.lannetor.data.models.entities.offline

import org.joda.time.DateTime

data class OfflineCourseEntity(
    val courseId: Int,
    val userId: Int,
    val downloadedAt: DateTime
)

/*
 * Records one user's session on a course version, bounded by Joda-Time start and end instants.
 */
package com.lannetor.data.models.bo.courses

import org.joda.time.DateTime

data class CourseSession(
    var courseId: Int,
    var userId: Int,
    var courseVersionId: Int,
    var startedAt: DateTime,
    var endedAt: DateTime
)

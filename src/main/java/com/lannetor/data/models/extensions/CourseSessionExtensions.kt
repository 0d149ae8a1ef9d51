package com.lannetor.data.models.extensions

import com.lannetor.data.models.dto.courses.CourseSessionBodyDto
import com.lannetor.data.models.dto.courses.CourseSessionContentDto
import com.lannetor.data.models.entities.courses.CourseSessionEntity
import com.lannetor.extensions.toIsoString
import org.joda.time.DateTimeZone

fun List<CourseSessionEntity>.courseSessionsGroupedByUserId(): Map<Int, List<CourseSessionEntity>> =
    groupBy { it.userId }

/**
 * Times go out as UTC ISO strings and the time spent in seconds; the location starts at 0.0, 0.0
 * for the caller to fill in.
 */
fun List<CourseSessionEntity>.toCourseSessionBodyDto(): CourseSessionBodyDto =
    CourseSessionBodyDto(
        map {
            CourseSessionContentDto(
                courseVersionId = it.courseVersionId,
                startedAt = it.startedAt.toDateTime(DateTimeZone.UTC).toIsoString(),
                endedAt = it.endedAt.toDateTime(DateTimeZone.UTC).toIsoString(),
                timeSpent = (it.endedAt.millis - it.startedAt.millis) / 1000.0,
                latitude = 0.0,
                longitude = 0.0,
                userId = it.userId.toString()
            )
        }
    )

/*
 * Gson model of one course session record that maps the snake_case JSON keys onto Kotlin
 * properties.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class CourseSessionContentDto(
    @SerializedName("course_version_id")
    val courseVersionId: Int,
    @SerializedName("started_at")
    val startedAt: String,
    @SerializedName("finished_at")
    val endedAt: String,
    @SerializedName("time_spent")
    val timeSpent: Double,
    @SerializedName("latitude")
    var latitude: Double,
    @SerializedName("longitude")
    var longitude: Double,
    @Transient
    var userId: String
)

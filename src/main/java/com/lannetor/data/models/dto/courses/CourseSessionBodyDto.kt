/*
 * Gson payload that wraps a list of course sessions under the "course_sessions" key.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class CourseSessionBodyDto(
    @SerializedName("course_sessions")
    val courseSessions: List<CourseSessionContentDto>
)

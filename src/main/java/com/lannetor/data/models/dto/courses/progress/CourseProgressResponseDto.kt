/*
 * Gson target for a response whose "data" object is read into a CourseProgressDto.
 */
package com.lannetor.data.models.dto.courses.progress

import com.google.gson.annotations.SerializedName

data class CourseProgressResponseDto(
    @SerializedName("data")
    val data: CourseProgressDto
)

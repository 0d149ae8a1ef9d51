package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

/**
 * Holds the response from a request for a single Course resource
 */
data class FullCourseResponseDto(
    @SerializedName("data")
    val data: CourseDto,
    @SerializedName("included")
    val included: ArrayList<IncludedBaseDto>,
    @SerializedName("meta")
    val meta: MetaDto
)

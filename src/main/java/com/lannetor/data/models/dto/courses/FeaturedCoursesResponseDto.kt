/*
 * Gson model of the featured courses response, with its course list, its included resources typed
 * through IncludedBaseDto, and its meta.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class FeaturedCoursesResponseDto(
    @SerializedName("data")
    val data: List<CourseDto>,
    @SerializedName("included")
    val included: List<IncludedBaseDto>,
    @SerializedName("meta")
    val meta: MetaDto
)

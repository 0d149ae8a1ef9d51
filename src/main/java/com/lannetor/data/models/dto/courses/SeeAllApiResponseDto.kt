/*
 * Wraps one response: course records under data, related records of any IncludedBaseDto kind under
 * included, and metadata under meta.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class SeeAllApiResponseDto(
    @SerializedName("data") val data: ArrayList<CourseDto>,
    @SerializedName("included") val included: ArrayList<IncludedBaseDto>,
    @SerializedName("meta") val meta: MetaDto
)

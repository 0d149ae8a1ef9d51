/*
 * Gson fills this from a JSON object with data, included and meta keys; included holds
 * IncludedBaseDto records.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class CourseCatalogResponseDto(
    @SerializedName("data")
    val data: List<CourseCatalogDto>,
    @SerializedName("included")
    val included: List<IncludedBaseDto>,
    @SerializedName("meta")
    val meta: MetaDto
)

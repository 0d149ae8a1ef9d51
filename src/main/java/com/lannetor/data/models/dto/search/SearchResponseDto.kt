/*
 * Top-level Gson model of a search response, pairing the search record with a list of included
 * entities and the response metadata.
 */
package com.lannetor.data.models.dto.search

import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.dto.courses.IncludedBaseDto
import com.lannetor.data.models.dto.courses.MetaDto

data class SearchResponseDto(
    @SerializedName("data") val data: SearchResponseDataDto,
    @SerializedName("included") val included: List<IncludedBaseDto>,
    @SerializedName("meta") val meta: MetaDto
)

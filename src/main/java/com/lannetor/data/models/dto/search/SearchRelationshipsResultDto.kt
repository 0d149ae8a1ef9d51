/*
 * Holds the list of type-and-id references the search returned.
 */
package com.lannetor.data.models.dto.search

import com.google.gson.annotations.SerializedName

data class SearchRelationshipsResultDto(
    @SerializedName("data") val data: List<SearchRelationshipsResultDataDto>
)

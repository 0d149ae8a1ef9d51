/*
 * Wraps the search relationships object, whose results hold the hit references.
 */
package com.lannetor.data.models.dto.search

import com.google.gson.annotations.SerializedName

data class SearchRelationshipsDto(
    @SerializedName("results") val results: SearchRelationshipsResultDto
)

/*
 * Main search payload: the query text, its result count, its creation time and the relationships
 * listing the hits.
 */
package com.lannetor.data.models.dto.search

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class SearchResponseDataDto(
    @SerializedName("query") val query: String,
    @SerializedName("number_of_results") val numberOfResult: Int,
    @SerializedName("created_at") val createdAt: DateTime,
    @SerializedName("relationships") val relationships: SearchRelationshipsDto
)

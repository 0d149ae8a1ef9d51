/*
 * One search hit, given as a pair of an included-item type and an id.
 */
package com.lannetor.data.models.dto.search

import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.dto.courses.IncludedType

data class SearchRelationshipsResultDataDto(
    @SerializedName("type") val type: IncludedType,
    @SerializedName("id") val id: Int
)

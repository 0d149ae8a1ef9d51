/*
 * Gson model that pairs an IncludedType with a numeric id to identify one resource.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class FeatureDataDto(
    @SerializedName("type")
    val type: IncludedType,
    @SerializedName("id")
    val id: Int
)

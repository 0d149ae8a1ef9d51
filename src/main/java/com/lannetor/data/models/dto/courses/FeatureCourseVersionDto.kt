/*
 * Gson wrapper that holds the "data" list of feature entries, each given as a typed id.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class FeatureCourseVersionDto(
    @SerializedName("data")
    val data: List<FeatureDataDto>
)

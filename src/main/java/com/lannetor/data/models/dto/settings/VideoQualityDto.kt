/*
 * Three quality tiers; the JSON key "medium" fills standard, while low and high map by name.
 */
package com.lannetor.data.models.dto.settings

import com.google.gson.annotations.SerializedName

data class VideoQualityDto(
    val low: VideoMetadataDto,
    @SerializedName(value = "medium")
    val standard: VideoMetadataDto,
    val high: VideoMetadataDto,
)

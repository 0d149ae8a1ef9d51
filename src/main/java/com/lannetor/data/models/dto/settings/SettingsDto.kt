/*
 * Settings payload holding per-tier video quality and a default currency, mapped from snake_case
 * JSON keys.
 */
package com.lannetor.data.models.dto.settings

import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.Currency

data class SettingsDto(
    @SerializedName("video_quality")
    val videoQuality: VideoQualityDto,
    @SerializedName("default_currency")
    val defaultCurrency: Currency,
)

/*
 * Gson wrapper whose single "data" key holds the settings payload.
 */
package com.lannetor.data.models.dto.settings

import com.google.gson.annotations.SerializedName

data class SettingsDataResponse(
    @SerializedName("data")
    val data: SettingsDto
)

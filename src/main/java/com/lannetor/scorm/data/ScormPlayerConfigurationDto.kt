package com.lannetor.scorm.data

import com.google.gson.annotations.SerializedName

/**
 * The engine's answer for playing a SCORM course: the page to load in the player.
 */
data class ScormPlayerConfigurationDto(
    @SerializedName("launch_url")
    val launchUrl: String
)

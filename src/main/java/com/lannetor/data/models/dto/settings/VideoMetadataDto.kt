/*
 * Gson model of one video encoding: frame size in pixels, bitrate as text such as "5500k", and an
 * optional format.
 */
package com.lannetor.data.models.dto.settings

import com.google.gson.annotations.SerializedName

data class VideoMetadataDto(
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("bitrate")
    val bitrate: String,
    @SerializedName("format")
    val format: String?,
) {
    companion object {
        /**
         * Fixed 1280x720 mp4 preset at "5500k", shared as one companion instance.
         */
        val STANDARD_QUALITY_FALLBACK = VideoMetadataDto(1280, 720, "5500k", "mp4")
    }
}

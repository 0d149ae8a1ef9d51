@file:JvmName("Mp4QualityKt")

package com.lannetor.cloudinary

import com.lannetor.data.models.dto.settings.VideoMetadataDto
import com.lannetor.utils.preferences.PreferencesManager

/**
 * Used for Hls Stream.
 * All streams use this quality rather than the Quality settings.
 */
fun Mp4Quality.mapToCloudinaryProfile() = when (this) {
    Mp4Quality.LOW -> "low"
    Mp4Quality.STANDARD -> "medium"
    Mp4Quality.HIGH -> "high"
    // STREAM maps to a streaming profile name, not a quality level.
    Mp4Quality.STREAM -> "sp_full_hd"
}

/**
 * Used for Mp4 Quality selection.
 */
fun Mp4Quality.mapToCloudinaryQuality(preferences: PreferencesManager) =
    preferences.getSettings()?.videoQuality?.run {
        // The fallback also applies when settings or videoQuality are null.
        when (this@mapToCloudinaryQuality) {
            Mp4Quality.LOW -> low
            Mp4Quality.STANDARD -> standard
            Mp4Quality.HIGH -> high
            // This throws only when settings with videoQuality exist. When they are null, STREAM
            // falls through to the fallback.
            Mp4Quality.STREAM -> throw UnsupportedOperationException("A stream uses profiles, not quality objects. We should never arrive here.")
        }
    } ?: VideoMetadataDto.STANDARD_QUALITY_FALLBACK

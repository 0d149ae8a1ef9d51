/*
 * Holds stream and download settings side by side: for each, a cellular-data flag, a quality
 * string and optional video metadata.
 */
package com.lannetor.data.models

import com.lannetor.data.models.dto.settings.VideoMetadataDto

data class AppSettingsChoices(
        val cellularDataStream: Boolean,
        val videoPlaybackQuality: String?,
        val videoPlaybackMetaData: VideoMetadataDto?,
        val cellularDataDownload: Boolean,
        val videoOfflineQuality: String?,
        val videoOfflineMetaData: VideoMetadataDto?
)

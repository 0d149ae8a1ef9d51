/*
 * Holds one video's playback state keyed by videoId: its player, view, subtitle and fullscreen
 * flags. Only selectedCaption can change in place.
 */
package com.lannetor.utils

import com.google.android.exoplayer2.ExoPlayer
import com.lannetor.data.models.dto.courses.lessons.steps.SubtitlesDto
import com.lannetor.views.exoplayer.ExoVideoPlayerView

data class ExoVideoPlayerManager(
    val videoId: String?,
    val exoPlayer: ExoPlayer?,
    var selectedCaption: SubtitlesDto?,
    val subtitleLoaded: Boolean,
    val fullScreen: Boolean,
    val wasStarted: Boolean,
    val playerView: ExoVideoPlayerView
)

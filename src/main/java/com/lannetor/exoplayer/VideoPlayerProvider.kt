/*
 * Declares how video steps get an ExoPlayer and its track selector, and how to switch an existing
 * player to full playback of a video.
 */
package com.lannetor.exoplayer

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.lannetor.data.models.StepLocation

interface VideoPlayerProvider {
  fun createPlayer(stepLocation: StepLocation, videoId: String): ExoPlayer
  fun trackSelector(): DefaultTrackSelector
  fun prepareVideoMediaSource(stepLocation: StepLocation?, videoId: String, player: ExoPlayer?)
}

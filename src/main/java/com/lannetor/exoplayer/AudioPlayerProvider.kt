/*
 * Declares how audio steps get a prepared ExoPlayer for a step's audio, along with the track
 * selector that player uses.
 */
package com.lannetor.exoplayer

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.lannetor.data.models.StepLocation

interface AudioPlayerProvider {
  fun createPlayer(stepLocation: StepLocation, videoId: String): ExoPlayer
  fun trackSelector(): DefaultTrackSelector
}

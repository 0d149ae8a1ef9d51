/*
 * Creates ExoPlayer instances for video steps in two stages. createPlayer returns a muted player
 * that loops the first four seconds of the video as a preview. Later, prepareVideoMediaSource
 * loads the full video into a given player, with sound and no looping. Both stages prefer the
 * step's cached file over the HLS URL from CloudinaryHelper. createPlayer replaces the shared
 * trackSelector each time, so trackSelector() reflects the newest player and throws before the
 * first call.
 */
package com.lannetor.exoplayer

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.lannetor.cache.CacheType
import com.lannetor.cache.CacheUtils
import com.lannetor.cache.VideoContentCache
import com.lannetor.cloudinary.CloudinaryHelper
import com.lannetor.data.models.StepLocation
import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout
import java.io.File

class VideoPlayerProviderImpl(
  private val context: Context,
  private val cloudinary: CloudinaryHelper
) : VideoPlayerProvider {

  lateinit var trackSelector: DefaultTrackSelector

  override fun createPlayer(stepLocation: StepLocation, videoId: String): ExoPlayer {
    val trackSelectionFactory = AdaptiveTrackSelection.Factory()
    trackSelector = DefaultTrackSelector(context, trackSelectionFactory)
    val cacheFile = getCacheFile(stepLocation, videoId)
    return if (cacheFile.exists()) {
      provideExoPlayerForFile(cacheFile)
    } else {
      provideExoPlayerForUrl(cloudinary.getHlsStreamUrl(videoId))
    }
  }

  override fun trackSelector() = trackSelector

  private fun getCacheFile(stepLocation: StepLocation, videoId: String): File {
    // A VideoContentCache is built here only to read customFileName. The step location and videoId
    // are the only inputs that vary; the other arguments are fixed.
    val videoContentCache = VideoContentCache(
      stepLocation.courseId,
      stepLocation.lessonIndex,
      stepLocation.stepIndex,
      videoId,
      false,
      ImageLayout.MEDIUM,
      null,
      0L,
      videoId,
      emptyList(),
      false
    )
    val videoFileName = videoContentCache.customFileName
    return CacheUtils.getFile(context, CacheType.VIDEO, videoFileName)
  }

  private fun provideExoPlayerForFile(file: File): ExoPlayer {
    val exoPlayer = ExoPlayer.Builder(context)
      .setTrackSelector(trackSelector)
      .setUseLazyPreparation(true)
      .setLoadControl(DefaultLoadControl())
      .build()
    // A cached file and a stream URL both go through the same preview preparation.
    val uri = Uri.fromFile(file)
    preparePreviewMediaSource(uri, exoPlayer)
    return exoPlayer
  }

  private fun provideExoPlayerForUrl(url: String): ExoPlayer {
    // The bandwidth meter lets AdaptiveTrackSelection pick stream variants by measured throughput.
    val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
    val exoPlayer = ExoPlayer.Builder(context)
      .setTrackSelector(trackSelector)
      .setBandwidthMeter(bandwidthMeter)
      .setUseLazyPreparation(true)
      .setLoadControl(DefaultLoadControl())
      .build()

    val uri = Uri.parse(url)
    preparePreviewMediaSource(uri, exoPlayer)
    return exoPlayer
  }

  // Muted, looping preview of the clipped start of the video
  private fun preparePreviewMediaSource(uri: Uri, exoPlayer: ExoPlayer) {
    val backgroundMediaSource = previewMediaSource(uri)
    exoPlayer.setMediaSource(backgroundMediaSource)
    exoPlayer.prepare()
    // Zero volume keeps the preview silent. prepareVideoMediaSource later restores it to 1f.
    exoPlayer.volume = 0f
    exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
  }

  override fun prepareVideoMediaSource(
    stepLocation: StepLocation?,
    videoId: String,
    player: ExoPlayer?
  ) {
    // A null stepLocation leaves the player untouched, so any preview it holds keeps playing. A
    // null player makes every call below do nothing.
    if (stepLocation != null) {
      val cacheFile = getCacheFile(stepLocation, videoId)
      // The cache is checked again here, so a file cached after the preview was created is used
      // for full playback.
      val mediaSource = if (cacheFile.exists()) {
        val uri = Uri.fromFile(cacheFile)
        mediaSource(uri)
      } else {
        val uri = Uri.parse(cloudinary.getHlsStreamUrl(videoId))
        mediaSource(uri)
      }
      // setMediaSource replaces the preview clip. Turning repeat off and setting volume to 1f undo
      // the preview's looping and muting.
      player?.setMediaSource(mediaSource)
      player?.prepare()
      player?.repeatMode = Player.REPEAT_MODE_OFF
      player?.volume = 1f
    }
  }

  private fun mediaSource(uri: Uri): MediaSource {
    // DefaultMediaSourceFactory infers the source type from the URI, so one path serves both a
    // local file and an HLS URL.
    val mediaSourceFactory = DefaultMediaSourceFactory(DefaultDataSourceFactory(context, "ua"))
    val mediaItem = MediaItem.Builder().setUri(uri).build()
    return mediaSourceFactory.createMediaSource(mediaItem)
  }

  private fun previewMediaSource(uri: Uri): MediaSource {
    val mediaSourceFactory = DefaultMediaSourceFactory(DefaultDataSourceFactory(context, "ua"))
    // Clipping from 0 to 4000 ms produces the four-second preview, which REPEAT_MODE_ONE then
    // loops.
    val mediaItem = MediaItem.Builder().setUri(uri).setClippingConfiguration(
      MediaItem.ClippingConfiguration.Builder().setStartPositionMs(0).setEndPositionMs(4000).build()
    ).build()
    return mediaSourceFactory.createMediaSource(mediaItem)
  }
}

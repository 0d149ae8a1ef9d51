/*
 * Creates ExoPlayer instances for audio steps and prefers a locally cached file over streaming.
 * createPlayer first stores a fresh DefaultTrackSelector in the shared trackSelector field. It
 * then checks the cache path derived from the step location and audio id. An existing file plays
 * through a progressive source; otherwise the HLS URL from CloudinaryHelper is streamed.
 * trackSelector() returns the selector built by the latest createPlayer call.
 */
package com.lannetor.exoplayer

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.lannetor.cache.AudioCache
import com.lannetor.cache.CacheType
import com.lannetor.cache.CacheUtils
import com.lannetor.cloudinary.CloudinaryHelper
import com.lannetor.data.models.StepLocation
import java.io.File

class AudioPlayerProviderImpl(
  private val context: Context,
  private val cloudinary: CloudinaryHelper
) : AudioPlayerProvider {

  /**
   * This field is replaced on every createPlayer call. Reading it before the first call throws
   * UninitializedPropertyAccessException, and after several calls it matches only the newest
   * player.
   */
  lateinit var trackSelector: DefaultTrackSelector

  override fun createPlayer(stepLocation: StepLocation, audioId: String): ExoPlayer {
    val trackSelectionFactory = AdaptiveTrackSelection.Factory()
    // This assignment must happen before either provide method runs, because both pass
    // trackSelector to the builder.
    trackSelector = DefaultTrackSelector(context, trackSelectionFactory)
    val cacheFile = getCacheFile(stepLocation, audioId)
    // The cache is checked only once, at creation. A file cached later is not used by this player.
    return if (cacheFile.exists()) {
      provideExoPlayerForFile(cacheFile)
    } else {
      val url = cloudinary.getHlsStreamUrl(audioId)
      Log.e("getBaseAudioUrl: ", url)
      provideExoPlayerForUrl(url)
    }
  }

  override fun trackSelector() = trackSelector

  /**
   * The path depends on AudioCache.getFileName under CacheType.AUDIO. The lookup finds a file only
   * if that name matches the one the cached audio was saved under.
   */
  private fun getCacheFile(stepLocation: StepLocation, videoId: String): File {
    val audioContentCache = AudioCache(
      courseId = stepLocation.courseId,
      lessonIndex = stepLocation.lessonIndex,
      stepIndex = stepLocation.stepIndex,
      audioId = videoId,
    )
    return CacheUtils.getFile(context, CacheType.AUDIO, audioContentCache.getFileName())
  }

  private fun provideExoPlayerForFile(file: File): ExoPlayer {
    val exoPlayer = ExoPlayer.Builder(context)
      .setTrackSelector(trackSelector)
      .setUseLazyPreparation(true)
      .setLoadControl(DefaultLoadControl())
      .build()

    val dataSourceFactory = DefaultDataSourceFactory(
      context,
      Util.getUserAgent(context, "ExoPlayerInfo")
    )
    val extractorsFactory = DefaultExtractorsFactory()
    // The local file is read as a progressive stream, and DefaultExtractorsFactory detects its
    // container.
    val mediaSource = ProgressiveMediaSource
      .Factory(dataSourceFactory, extractorsFactory)
      .createMediaSource(MediaItem.fromUri(Uri.fromFile(file)))
    // The player is prepared here, but playback starts only when the caller sets playWhenReady or
    // calls play.
    exoPlayer.prepare(mediaSource)

    return exoPlayer
  }

  private fun provideExoPlayerForUrl(url: String): ExoPlayer {
    // The bandwidth meter gives AdaptiveTrackSelection measured throughput for choosing among HLS
    // variants.
    val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
    val exoPlayer = ExoPlayer.Builder(context)
      .setTrackSelector(trackSelector)
      .setBandwidthMeter(bandwidthMeter)
      .setUseLazyPreparation(true)
      .setLoadControl(DefaultLoadControl())
      .build()

    val uri = Uri.parse(url)
    val backgroundMediaSource = mediaSource(uri)
    exoPlayer.prepare(backgroundMediaSource)

    return exoPlayer
  }

  private fun mediaSource(uri: Uri): MediaSource {
    // Only URLs that Util.inferContentType classifies as HLS are accepted. Anything else throws
    // IllegalArgumentException out of createPlayer.
    val contentType = Util.inferContentType(uri)
    when (contentType) {
      C.TYPE_HLS -> {
        val dataSourceFactory = DefaultDataSourceFactory(context, "ua")
        val mediaSourceFactory = HlsMediaSource.Factory(dataSourceFactory)
        return mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))
      }
      else -> {
        throw IllegalArgumentException("Unknown content type: $contentType.")
      }
    }
  }
}

package com.lannetor.utils

/**
 * Keeps the player state of each inline video (by video id) while its view is recycled or moved to
 * full screen.
 */
interface ExoVideoPlayerViewUtil {
    fun setExoVideoPlayerManager(exoVideoPlayerManager: ExoVideoPlayerManager)
    fun getExoVideoPlayerManager(videoId: String?): ExoVideoPlayerManager?
    fun removeExoVideoPlayerManager(videoId: String?)
    fun getActiveExoVideoPlayerManager(): ExoVideoPlayerManager?
}

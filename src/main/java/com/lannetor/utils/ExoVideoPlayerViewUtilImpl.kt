/*
 * Keeps an in-memory list of player managers, one per videoId, that callers set, look up, remove
 * or query for the one now playing. Setting replaces any entry with a matching id, or appends one
 * otherwise.
 */
package com.lannetor.utils

class ExoVideoPlayerViewUtilImpl : ExoVideoPlayerViewUtil {

    private val exoVideoPlayerManagerList = mutableListOf<ExoVideoPlayerManager>()

    override fun setExoVideoPlayerManager(exoVideoPlayerManager: ExoVideoPlayerManager) {
        // Ids are compared with ==, so a null videoId matches other null ids and acts as one key.
        if (exoVideoPlayerManagerList.any { it.videoId == exoVideoPlayerManager.videoId }) {
            exoVideoPlayerManagerList.forEachIndexed { index, videoPlayerManager ->
                if (videoPlayerManager.videoId == exoVideoPlayerManager.videoId) {
                    exoVideoPlayerManagerList[index] = exoVideoPlayerManager
                }
            }
        } else {
            exoVideoPlayerManagerList.add(exoVideoPlayerManager)
        }
    }

    override fun getExoVideoPlayerManager(videoId: String?): ExoVideoPlayerManager? {
        return exoVideoPlayerManagerList.firstOrNull { it.videoId == videoId }
    }

    override fun removeExoVideoPlayerManager(videoId: String?) {
        // filter builds a separate list first, so removing from the original does not change the
        // list being iterated.
        exoVideoPlayerManagerList.filter { it.videoId == videoId }.forEach {
            exoVideoPlayerManagerList.remove(it)
        }
    }

    override fun getActiveExoVideoPlayerManager(): ExoVideoPlayerManager? {
        // Returns null when no player reports playing, and entries with a null player never match.
        return exoVideoPlayerManagerList.firstOrNull { it.exoPlayer?.isPlaying == true }
    }
}

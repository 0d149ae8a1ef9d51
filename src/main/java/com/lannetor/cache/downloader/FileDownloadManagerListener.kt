/*
 * Callbacks for one group's download progress, completion and failure.
 */
package com.lannetor.cache.downloader

import com.tonyodev.fetch2.Error

interface FileDownloadManagerListener {
    val groupId: Int

    fun onProgress(progress: Float, eta: Long)

    fun onCompleted()

    fun onError(error: Error, e: Throwable)
}

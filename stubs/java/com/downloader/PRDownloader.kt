// Stand-in for com.downloader.PRDownloader (not served): starts, pauses, resumes and cancels
// HTTP downloads by id. Downloads run on a small pool of background threads; callbacks are
// delivered on the main thread.
package com.downloader

import android.os.Handler
import android.os.Looper
import com.downloader.request.DownloadRequest
import com.downloader.request.DownloadRequestBuilder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Works without a PRDownloader.initialize(context) call, which the library requires before any
 * download.
 */
object PRDownloader {

    private val requests = ConcurrentHashMap<Int, DownloadRequest>()
    private val executor = Executors.newFixedThreadPool(3) { task -> Thread(task, "PRDownloader").apply { isDaemon = true } }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun download(url: String, dirPath: String, fileName: String) = DownloadRequestBuilder(url, dirPath, fileName)

    @JvmStatic
    fun pause(downloadId: Int) {
        requests[downloadId]?.takeIf { it.status == DownloadRequest.Status.RUNNING || it.status == DownloadRequest.Status.QUEUED }
            ?.status = DownloadRequest.Status.PAUSED
    }

    @JvmStatic
    fun resume(downloadId: Int) {
        requests[downloadId]?.takeIf { it.status == DownloadRequest.Status.PAUSED }?.let {
            it.status = DownloadRequest.Status.QUEUED
            executor.execute(it::run)
        }
    }

    @JvmStatic
    fun cancel(downloadId: Int) {
        requests.remove(downloadId)?.cancel()
    }

    internal fun enqueue(request: DownloadRequest) {
        requests[request.downloadId] = request
        executor.execute(request::run)
    }

    internal fun finished(request: DownloadRequest) {
        requests.remove(request.downloadId, request)
    }

    internal fun onMain(action: () -> Unit) {
        mainHandler.post(action)
    }
}

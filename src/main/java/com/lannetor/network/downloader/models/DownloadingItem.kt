/*
 * Wraps one PRDownloader request for a file in a group and forwards progress, completion and
 * errors to a listener, keyed by group and download id. The passed-in request gets its lifecycle
 * and progress listeners in init, and it is the request that start() launches. The download id is
 * recomputed from url, target directory and filename on every access, so cancel() reaches the same
 * download without storing an id. createEntity turns an item into a fresh database record for its
 * file.
 */
package com.lannetor.network.downloader.models

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Progress
import com.downloader.request.DownloadRequest
import com.downloader.utils.Utils
import com.lannetor.cache.CacheType
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.entities.downloading.DownloadingFileEntity
import java.io.File
import org.joda.time.DateTime
import org.koin.core.KoinComponent
import org.koin.core.inject

class DownloadingItem(
    val url: String,
    val filename: String,
    val groupId: Int,
    val baseDir: File,
    val type: CacheType,
    val listener: DownloadingItemListener,
    private val downloadRequest: DownloadRequest
) : OnDownloadListener, KoinComponent {

    private val sessionHolder: SessionHolder by inject()

    /**
     * Files go into a subdirectory of baseDir named after the cache type.
     */
    private val dir = File(baseDir, type.directoryName)
    val downloadId: Int
        get() {
            // Computed on each access from url, directory path and filename.
            return Utils.getUniqueId(url, dir.absolutePath, filename)
        }
    /**
     * Both totalBytes and progress read live counters from downloadRequest, not from request.
     */
    val totalBytes get() = downloadRequest.totalBytes
    val progress get() = Progress(downloadRequest.downloadedBytes, downloadRequest.totalBytes)

    /**
     * This relies on dir being initialised above it, because property initialisers run in
     * declaration order. It builds a separate request for the same target with an Authorization
     * header carrying the current session token.
     */
    var request: DownloadRequest = PRDownloader
        .download(url, dir.absolutePath, filename)
        .setHeader("Authorization", "Token ${sessionHolder.getSession()?.token?.value}")
        .build()
        private set
    /**
     * Becomes true only in onDownloadComplete.
     */
    var isCompleted: Boolean = false
        private set

    init {
        // Listeners are attached to the passed-in request, which is the one started by start()
        downloadRequest.setOnCancelListener(::onCancel)
        downloadRequest.setOnPauseListener(::onPause)
        downloadRequest.setOnStartOrResumeListener(::onStartOrResume)
        downloadRequest.setOnProgressListener(::onProgress)

        downloadRequest.setSequenceNumber(50)
    }

    fun start(): DownloadRequest {
        // Passing this registers the item as the completion and error listener for the request.
        downloadRequest.start(this)

        return downloadRequest
    }

    fun cancel() {
        // Cancels through the recomputed id rather than through the request object.
        PRDownloader.cancel(downloadId)
    }

    private fun onCancel() {

    }

    private fun onPause() {

    }

    private fun onStartOrResume() {

    }

    /**
     * Each update is tagged with group and download id, so one listener can serve many items.
     */
    private fun onProgress(progress: Progress) {
        listener.onProgress(groupId, downloadId, progress)
    }

    override fun onDownloadComplete() {
        // Set before the listener is notified, so the listener already sees isCompleted as true.
        isCompleted = true
        listener.onCompleted(groupId, downloadId, type)
    }

    /**
     * This is a member extension, so it can only be called with a DownloadingItem in scope. url,
     * fileName, groupId and type come from the entity, while baseDir comes from the enclosing
     * item.
     */
    fun DownloadingFileEntity.createDownloadingItem(listener: DownloadingItemListener): DownloadingItem {
        return DownloadingItem(
            url, fileName, groupId, baseDir, type, listener,
            PRDownloader
                .download(url, File(baseDir, type.directoryName).absolutePath, fileName)
                .build()
        )
    }

    override fun onError(error: Error?) {
        // The url is passed along so the listener can tell which source failed.
        listener.onError(url, groupId, downloadId, error)
    }

    interface DownloadingItemListener {
        fun onProgress(groupId: Int, downloadId: Int, progress: Progress)
        fun onCompleted(groupId: Int, downloadId: Int, type: CacheType)
        fun onError(url: String, groupId: Int, downloadId: Int, error: Error?)
    }
}

internal fun DownloadingItem.createEntity(total: Long): DownloadingFileEntity {
    // path stores the full file path baseDir/directoryName/filename, not the directory; the
    // entity starts at zero loaded bytes in DOWNLOADING state.
    val fullPath = File(baseDir, type.directoryName)
        .let { File(it, filename) }
        .absolutePath

    // downloadId matches the item's computed id, which ties the record to the PRDownloader
    // download.
    return DownloadingFileEntity(
        downloadId = this.downloadId,
        groupId = groupId,
        url = url,
        fileName = filename,
        path = fullPath,
        loaded = 0,
        total = total,
        state = DownloadingFileEntity.State.DOWNLOADING,
        type = type,
        createdAt = DateTime.now()
    )
}

// Stand-in for com.downloader.request.DownloadRequest (PRDownloader, not served). One HTTP
// download of url to dirPath/fileName, written to "fileName.temp" first and renamed when complete;
// a paused or interrupted download resumes from the temp file with a Range request. It runs on
// PRDownloader's threads; every listener is called on the main thread.
package com.downloader.request

import com.downloader.Error
import com.downloader.OnCancelListener
import com.downloader.OnDownloadListener
import com.downloader.OnPauseListener
import com.downloader.OnProgressListener
import com.downloader.OnStartOrResumeListener
import com.downloader.PRDownloader
import com.downloader.Progress
import com.downloader.utils.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class DownloadRequest internal constructor(
    val url: String,
    val dirPath: String,
    val fileName: String,
    private val headers: Map<String, List<String>>
) {
    internal enum class Status { QUEUED, RUNNING, PAUSED, COMPLETED, CANCELLED, FAILED }

    val downloadId = Utils.getUniqueId(url, dirPath, fileName)

    @Volatile
    var totalBytes = 0L
        private set

    @Volatile
    var downloadedBytes = 0L
        private set

    var sequenceNumber = 0
        private set

    @Volatile
    internal var status = Status.QUEUED

    private var onStartOrResume: OnStartOrResumeListener? = null
    private var onProgress: OnProgressListener? = null
    private var onPause: OnPauseListener? = null
    private var onCancel: OnCancelListener? = null
    private var onDownload: OnDownloadListener? = null

    fun setOnStartOrResumeListener(listener: OnStartOrResumeListener) = apply { onStartOrResume = listener }

    fun setOnProgressListener(listener: OnProgressListener) = apply { onProgress = listener }

    fun setOnPauseListener(listener: OnPauseListener) = apply { onPause = listener }

    fun setOnCancelListener(listener: OnCancelListener) = apply { onCancel = listener }

    fun setSequenceNumber(sequenceNumber: Int) {
        this.sequenceNumber = sequenceNumber
    }

    /** Queues the download; returns its id. */
    fun start(listener: OnDownloadListener): Int {
        onDownload = listener
        status = Status.QUEUED
        PRDownloader.enqueue(this)
        return downloadId
    }

    internal fun cancel() {
        status = Status.CANCELLED
        tempFile().delete()
        PRDownloader.onMain { onCancel?.onCancel() }
    }

    private fun tempFile() = File(dirPath, "$fileName.temp")

    internal fun run() {
        synchronized(this) {
            if (status == Status.PAUSED) return PRDownloader.onMain { onPause?.onPause() }
            if (status != Status.QUEUED) return
            status = Status.RUNNING
        }
        PRDownloader.onMain { onStartOrResume?.onStartOrResume() }
        val temp = tempFile()
        var connection: HttpURLConnection? = null
        try {
            File(dirPath).mkdirs()
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            headers.forEach { (name, values) -> values.forEach { connection.addRequestProperty(name, it) } }
            val existing = temp.length()
            if (existing > 0) connection.setRequestProperty("Range", "bytes=$existing-")
            val code = connection.responseCode
            if (code !in 200..299) {
                val message = connection.errorStream?.bufferedReader()?.use { it.readText() }
                return fail(Error(isServerError = true, serverErrorMessage = message, responseCode = code))
            }
            val resumed = code == HttpURLConnection.HTTP_PARTIAL
            downloadedBytes = if (resumed) existing else 0
            totalBytes = connection.contentLengthLong.let { if (it < 0) -1 else it + downloadedBytes }
            var read = 0
            connection.inputStream.use { input ->
                FileOutputStream(temp, resumed).use { output ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    var reportedAt = 0L
                    while (status == Status.RUNNING && input.read(buffer).also { read = it } >= 0) {
                        output.write(buffer, 0, read)
                        downloadedBytes += read
                        val now = System.currentTimeMillis()
                        if (now - reportedAt >= PROGRESS_INTERVAL_MS) {
                            reportedAt = now
                            val progress = Progress(downloadedBytes, totalBytes)
                            PRDownloader.onMain { onProgress?.onProgress(progress) }
                        }
                    }
                }
            }
            when {
                status == Status.CANCELLED -> temp.delete()
                read >= 0 -> PRDownloader.onMain { onPause?.onPause() }
                else -> complete(temp)
            }
        } catch (e: IOException) {
            if (status == Status.RUNNING) fail(Error(isConnectionError = true, connectionException = e))
        } finally {
            connection?.disconnect()
        }
    }

    private fun complete(temp: File) {
        val target = File(dirPath, fileName)
        target.delete()
        if (!temp.renameTo(target)) throw IOException("Cannot rename $temp to $target")
        status = Status.COMPLETED
        PRDownloader.finished(this)
        val progress = Progress(downloadedBytes, totalBytes)
        PRDownloader.onMain {
            onProgress?.onProgress(progress)
            onDownload?.onDownloadComplete()
        }
    }

    private fun fail(error: Error) {
        status = Status.FAILED
        PRDownloader.finished(this)
        PRDownloader.onMain { onDownload?.onError(error) }
    }

    private companion object {
        const val TIMEOUT_MS = 20_000
        const val BUFFER_SIZE = 8 * 1024
        const val PROGRESS_INTERVAL_MS = 100L
    }
}

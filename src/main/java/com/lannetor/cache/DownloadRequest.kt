/*
 * Adapts a Fetch download and its request to the cache Request interface. It turns the download
 * status into a RequestStatus once, at construction.
 */
package com.lannetor.cache

import com.lannetor.extensions.getFileName
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status

internal class DownloadRequest(
    download: Download? = null,
    private val request: com.tonyodev.fetch2.Request,
) : Request {

    override val groupId: Int = request.groupId

    /**
     * Computed only once, so later changes to the download aren't reflected; a null download falls
     * to else and reports zero progress.
     */
    override val status: RequestStatus = when (download?.status) {
        Status.NONE, Status.QUEUED, Status.ADDED -> {
            zeroProgress()
        }
        Status.DOWNLOADING, Status.PAUSED -> {
            convertPercentProgressToFloat(download)
        }
        Status.COMPLETED -> {
            RequestStatus.Complete
        }
        Status.CANCELLED -> {
            RequestStatus.Error("Cancelled")
        }
        Status.FAILED -> {
            // download is non-null here, because a null status only matches else.
            RequestStatus.Error(download.error.toString())
        }
        Status.REMOVED -> {
            RequestStatus.Error("Removed")
        }
        Status.DELETED -> {
            RequestStatus.Error("Deleted")
        }
        else -> {
            zeroProgress()
        }
    }

    override val fileName: String
        get() = request.getFileName()


    private fun zeroProgress(): RequestStatus.Progress {
        return RequestStatus.Progress(0F, -1L)
    }

    /**
     * Fetch reports progress as a whole percentage, so 45 becomes 0.45F, paired with the estimated
     * milliseconds remaining.
     */
    private fun convertPercentProgressToFloat(download: Download?): RequestStatus.Progress {
        return if (download == null) zeroProgress()
        else RequestStatus.Progress(
            download.progress.toFloat() / 100,
            download.etaInMilliSeconds
        )
    }
}

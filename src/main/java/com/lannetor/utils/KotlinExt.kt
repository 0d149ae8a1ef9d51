/*
 * Extension helpers that map a list of download records to a ProgressState, plus a pass-through
 * property for exhaustive when expressions.
 */
package com.lannetor.utils

import com.lannetor.data.models.entities.downloading.DownloadingFileEntity
import com.lannetor.network.downloader.models.DownloadingGroup
import com.lannetor.views.ProgressState

/**
 * groupIds must be non-empty: only its first id is used, and it is read even when this list is
 * empty.
 */
fun List<DownloadingFileEntity>.mapProgressState(groupIds: List<Int>): ProgressState {
    val group = DownloadingGroup(groupIds[0], this)
    return if (isEmpty()) {
        ProgressState.NotDownloaded
    } else if (group.isCompleted()) {
        ProgressState.Downloaded
    } else {
        ProgressState.Downloading(group.calculateProgress().toFloat())
    }
}

val <T> T.exhaustive: T
    get() = this

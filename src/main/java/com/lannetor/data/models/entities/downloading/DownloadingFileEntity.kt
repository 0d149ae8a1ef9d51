/*
 * Holds one file download record: ids, source url, target path, loaded and total progress counts,
 * state, cache type and creation time.
 */
package com.lannetor.data.models.entities.downloading

import com.lannetor.cache.CacheType
import org.joda.time.DateTime

data class DownloadingFileEntity(
    val downloadId: Int,
    val groupId: Int,
    val url: String,
    val fileName: String,
    val path: String,
    val loaded: Long,
    val total: Long,
    val state: State,
    val type: CacheType,
    val createdAt: DateTime
) {
    /**
     * A download is only either in progress or finished here.
     */
    enum class State {
        DOWNLOADING,
        DOWNLOADED
    }
}

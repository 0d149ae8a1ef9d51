/*
 * Wraps a Fetch instance built from a default configuration and returns its known downloads,
 * grouped by group id, through an asynchronous callback.
 */
package com.lannetor.network.downloader

import android.content.Context
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration

@Deprecated(message = "Please user PRDownloadManager")
class FetchDownloadManager(context: Context) {

    private val fetch: Fetch

    init {
        val fetchConfiguration = FetchConfiguration.Builder(context)
            .build()

        fetch = Fetch.getInstance(fetchConfiguration)
    }

    fun getFetchFiles(callback: (Map<Int, List<Download>>) -> Unit) {
        fetch.getDownloads {
            // Downloads sharing a group value end up in one list, and the callback is invoked from
            // inside Fetch's getDownloads result callback.
            callback.invoke(it.groupBy { it.group })
        }
    }
}

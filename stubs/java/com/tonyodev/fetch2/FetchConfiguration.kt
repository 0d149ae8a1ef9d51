// Stand-in for com.tonyodev.fetch2.FetchConfiguration (Fetch2, not served). Only the namespace
// matters to the stand-in, which runs no transfers: the transfer settings are accepted as the
// app sets them.
package com.tonyodev.fetch2

import android.content.Context
import com.tonyodev.fetch2core.Downloader

class FetchConfiguration private constructor(val namespace: String) {

    class Builder(context: Context) {
        private var namespace = DEFAULT_NAMESPACE

        fun setNamespace(namespace: String?) = apply { this.namespace = namespace ?: DEFAULT_NAMESPACE }
        fun enableFileExistChecks(enabled: Boolean) = this
        fun createDownloadFileOnEnqueue(create: Boolean) = this
        fun setProgressReportingInterval(intervalInMilliseconds: Long) = this
        fun setAutoRetryMaxAttempts(autoRetryMaxAttempts: Int) = this
        fun enableRetryOnNetworkGain(enabled: Boolean) = this
        fun enableAutoStart(enabled: Boolean) = this
        fun setDownloadConcurrentLimit(downloadConcurrentLimit: Int) = this
        fun setGlobalNetworkType(networkType: NetworkType) = this
        fun setHttpDownloader(downloader: Downloader) = this
        fun build() = FetchConfiguration(namespace)
    }

    companion object {
        const val DEFAULT_NAMESPACE = "LibGlobalFetchLib"
    }
}

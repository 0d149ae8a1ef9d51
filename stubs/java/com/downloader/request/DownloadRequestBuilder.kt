// Stand-in for com.downloader.request.DownloadRequestBuilder (PRDownloader, not served).
package com.downloader.request

class DownloadRequestBuilder internal constructor(
    private val url: String,
    private val dirPath: String,
    private val fileName: String
) {
    private val headers = mutableMapOf<String, MutableList<String>>()

    fun setHeader(name: String, value: String) = apply { headers.getOrPut(name) { mutableListOf() }.add(value) }

    fun build() = DownloadRequest(url, dirPath, fileName, headers.mapValues { it.value.toList() })
}

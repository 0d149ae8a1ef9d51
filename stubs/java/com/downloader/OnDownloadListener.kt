// Stand-in for com.downloader.OnDownloadListener (PRDownloader, not served).
package com.downloader

interface OnDownloadListener {
    fun onDownloadComplete()
    fun onError(error: Error?)
}

// Stand-in for com.downloader.OnProgressListener (PRDownloader, not served).
package com.downloader

fun interface OnProgressListener {
    fun onProgress(progress: Progress)
}

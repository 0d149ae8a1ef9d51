// Stand-in for com.downloader.OnCancelListener (PRDownloader, not served).
package com.downloader

fun interface OnCancelListener {
    fun onCancel()
}

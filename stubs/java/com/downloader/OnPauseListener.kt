// Stand-in for com.downloader.OnPauseListener (PRDownloader, not served).
package com.downloader

fun interface OnPauseListener {
    fun onPause()
}

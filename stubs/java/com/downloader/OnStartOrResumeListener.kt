// Stand-in for com.downloader.OnStartOrResumeListener (PRDownloader, not served).
package com.downloader

fun interface OnStartOrResumeListener {
    fun onStartOrResume()
}

// Stand-in for com.downloader.Error (PRDownloader, not served): why a download failed.
package com.downloader

class Error(
    val isServerError: Boolean = false,
    val isConnectionError: Boolean = false,
    val serverErrorMessage: String? = null,
    val responseCode: Int = 0,
    val connectionException: Throwable? = null
) {
    override fun toString() = if (isServerError) "Server error $responseCode: $serverErrorMessage"
    else "Connection error: $connectionException"
}

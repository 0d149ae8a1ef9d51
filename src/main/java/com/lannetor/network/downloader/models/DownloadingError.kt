/*
 * Pairs a download's group and id with the PRDownloader error, which may be null.
 */
package com.lannetor.network.downloader.models

import com.downloader.Error

data class DownloadingError(val groupId: Int, val downloadId: Int, val error: Error?)

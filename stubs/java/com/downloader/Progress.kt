// Stand-in for com.downloader.Progress (PRDownloader, not served).
package com.downloader

import java.io.Serializable

data class Progress(@JvmField val currentBytes: Long, @JvmField val totalBytes: Long) : Serializable

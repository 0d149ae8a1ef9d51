// Stand-in for com.tonyodev.fetch2okhttp.OkHttpDownloader (Fetch2, not served).
package com.tonyodev.fetch2okhttp

import com.tonyodev.fetch2core.Downloader
import okhttp3.OkHttpClient

class OkHttpDownloader(val client: OkHttpClient, val fileDownloaderType: Downloader.FileDownloaderType) : Downloader

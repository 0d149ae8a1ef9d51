// Stand-in for com.tonyodev.fetch2core.Downloader (Fetch2, not served).
package com.tonyodev.fetch2core

interface Downloader {
    enum class FileDownloaderType { SEQUENTIAL, PARALLEL }
}

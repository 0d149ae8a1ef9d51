// Stand-in for com.tonyodev.fetch2.Download (Fetch2, not served): a download Fetch has on record.
package com.tonyodev.fetch2

import android.net.Uri
import java.io.File

data class Download(
    val url: String,
    val file: String,
    val group: Int = 0,
    val status: Status = Status.COMPLETED,
    val downloaded: Long = 0,
    val total: Long = -1,
    val error: Error = Error.NONE,
    val etaInMilliSeconds: Long = -1
) {
    val fileUri: Uri
        get() = Uri.parse(file).takeIf { it.scheme != null } ?: Uri.fromFile(File(file))

    /** Whole percent done, or -1 while the size is unknown. */
    val progress: Int
        get() = when {
            total < 1 -> -1
            downloaded < 1 -> 0
            downloaded >= total -> 100
            else -> (downloaded * 100 / total).toInt()
        }
}

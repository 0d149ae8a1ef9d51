// Stand-in for com.downloader.utils.Utils (PRDownloader, not served). The id formula is the
// library's own: download ids derived from it are stored by the app.
package com.downloader.utils

import java.io.File
import java.security.MessageDigest

object Utils {

    /** MD5 (lower-case hex) of url, dirPath and fileName joined by File.separator, then hashCode. */
    @JvmStatic
    fun getUniqueId(url: String, dirPath: String, fileName: String): Int {
        val key = url + File.separator + dirPath + File.separator + fileName
        return MessageDigest.getInstance("MD5").digest(key.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
            .hashCode()
    }
}

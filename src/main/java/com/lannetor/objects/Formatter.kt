/*
 * Turns a byte count into a size string scaled by powers of 1024: 1536 gives "1.5 kB", and zero or
 * negative gives "0".
 */
package com.lannetor.objects

import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

object Formatter {
    fun humanReadableKbSize(size: Long, pattern: String = "#,##0.#"): String {
        if (size <= 0) return "0"

        val units = arrayOf("B", "kB", "MB", "GB", "TB")
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()

        return DecimalFormat(pattern).format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
    }
}

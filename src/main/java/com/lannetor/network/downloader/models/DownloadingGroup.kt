/*
 * Aggregates the stored file entities of one download group to report whether it is complete and
 * how far it has progressed as a byte fraction.
 */
package com.lannetor.network.downloader.models

import com.lannetor.data.models.entities.downloading.DownloadingFileEntity

data class DownloadingGroup(
    val groupId: Int,
    val items: List<DownloadingFileEntity>
) {

    fun isCompleted(): Boolean {
        // An empty list counts as completed, because no item fails the DOWNLOADED check.
        return items.firstOrNull { it.state != DownloadingFileEntity.State.DOWNLOADED } == null
    }

    fun calculateProgress(): Double {
        var loaded = 0L
        var total = 0L

        items.forEach {
            loaded += it.loaded
            total += it.total
        }

        // For example, 50 of 200 bytes gives 0.25. With both sums zero, 0.0/0 is NaN, which is
        // mapped to 0.0.
        val value = loaded.toDouble() / total
        return if (value.isNaN()) 0.0 else value
    }

    fun calculateProgresses(size: Int): Double {
        var loaded = 0L
        var total = 0L

        items.forEach {
            loaded += it.loaded
            total += it.total
        }

        // Scales the fraction by size, so 0.5 across a size of 4 gives 0.125.
        return ((loaded.toDouble() / (total.toDouble())) / size).let { if (it.isNaN()) 0.0 else it }
    }


}

/**
 * Integer division by zero throws ArithmeticException, which becomes 0: 7/2 gives 3 and 7/0 gives
 * 0.
 */
fun divideSafely(dividend: Long, divisor: Long): Long {
    return try {
        dividend / divisor
    } catch (e: ArithmeticException) {
        0L
    }
}

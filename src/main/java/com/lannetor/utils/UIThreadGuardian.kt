package com.lannetor.utils

/**
 * Runs work on the main (UI) thread.
 */
interface UIThreadGuardian {
    /**
     * Runs action on the main thread after delayMillis.
     */
    fun runOnUiThread(delayMillis: Long, action: () -> Unit)
}

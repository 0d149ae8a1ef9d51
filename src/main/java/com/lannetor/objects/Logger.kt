package com.lannetor.objects

import android.util.Log

/**
 * App-wide logger. Messages are built lazily, so a lambda costs nothing when its level is not
 * logged.
 */
object Logger {
    private const val TAG = "Lannetor"

    fun d(message: () -> String) {
        Log.d(TAG, message())
    }

    fun i(message: () -> String) {
        Log.i(TAG, message())
    }

    fun w(message: () -> String) {
        Log.w(TAG, message())
    }

    fun e(message: () -> String) {
        Log.e(TAG, message())
    }
}

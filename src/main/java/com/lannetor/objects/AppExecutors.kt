/*
 * Provides shared executors: two fixed pools of three threads each for disk and network work, and
 * one that queues tasks on the Android main thread.
 */
package com.lannetor.objects

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Global executor pools for the whole application.
 */
object AppExecutors {
    val diskIO: Executor = Executors.newFixedThreadPool(3)
    val networkIO: Executor = Executors.newFixedThreadPool(3)
    val mainThread: Executor = MainThreadExecutor()

    class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // The task is queued on the main looper, never run inline, even when called from the
            // main thread.
            mainThreadHandler.post(command)
        }
    }

}

/*
 * Schedules and runs a background job that asks the injected PRDownloadManager to restore
 * downloads, but only once the device has a network connection. Any failed restore is handed back
 * to WorkManager to retry.
 */
package com.lannetor.network.downloader

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lannetor.objects.Logger
import java.util.concurrent.TimeUnit
import org.koin.core.KoinComponent
import org.koin.core.inject

class DownloadingWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params), KoinComponent {

    private val dm: PRDownloadManager by inject()

    override fun doWork(): Result {
        Logger.d { "Restore" }

        val state = dm.restore()

        // A false result from restore returns retry, so WorkManager runs doWork again later under
        // its backoff policy instead of ending the work.
        return if (state) {
            Result.success()
        } else {
            Result.retry()
        }
    }

    companion object {
        private const val WORKER_NAME = "DownloadingWorker"

        fun run() {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val workRequest = OneTimeWorkRequest.Builder(DownloadingWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(1, TimeUnit.SECONDS)
                .addTag(WORKER_NAME)
                .build()
            // Unique work with REPLACE under the fixed name means each call to run() cancels any
            // queued or running instance and keeps only the newest request.
            WorkManager.getInstance()
                .beginUniqueWork(WORKER_NAME, ExistingWorkPolicy.REPLACE, workRequest)
                .enqueue()

            Logger.d { "Added worker" }
        }
    }
}

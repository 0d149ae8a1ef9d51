package com.lannetor.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.lannetor.LannetorApp
import org.greenrobot.eventbus.EventBus
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Sends everything stored locally to the backend (SyncService). Its result is kept in the WorkerStatus table,
 * so a failed run is retried when the main screen resumes, and a failure is announced with
 * SyncFailedEvent.
 */
class SyncWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {

    private val syncService: SyncService by inject()

    override suspend fun doWork(): Result {
        val success = syncService.syncAll()
        if (!success) EventBus.getDefault().post(SyncFailedEvent(true))
        return if (success) Result.success() else Result.failure()
    }

    companion object {
        fun run() {
            val request = OneTimeWorkRequestBuilder<SyncWorker>()
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .build()
            WorkManager.getInstance(LannetorApp.instance)
                .enqueueUniqueWork(SyncWorker::class.java.name, ExistingWorkPolicy.REPLACE, request)
        }
    }
}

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
import com.lannetor.data.models.entities.offline.WorkerStatusEntity
import com.lannetor.repositories.SyncRepository
import com.lannetor.repositories.WorkStatusRepository
import com.lannetor.repositories.Workers
import org.greenrobot.eventbus.EventBus
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Sends everything stored locally to the backend. Its result is kept in the WorkerStatus table,
 * so a failed run is retried when the main screen resumes, and a failure is announced with
 * SyncFailedEvent.
 */
class SyncWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {

    private val syncRepository: SyncRepository by inject()
    private val workStatusRepository: WorkStatusRepository by inject()

    override suspend fun doWork(): Result {
        val success = try {
            syncRepository.syncCourseSessions()
            syncRepository.syncQuizScores()
            true
        } catch (e: Exception) {
            false
        }
        workStatusRepository.createOrUpdateWorkerStatus(
            WorkerStatusEntity(Workers.SyncWorker.name, success, "", null)
        )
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

/*
 * Stores quiz scores and question attempts on the executor. Uploads are scheduled as WorkManager
 * one-time jobs that need a connected network. Each worker is enqueued as unique work named after
 * its class. Course sessions use KEEP, so a request made while one is pending or running is
 * ignored. Quiz scores use APPEND_OR_REPLACE, so a new request runs after the current chain. It
 * replaces a chain that failed or was cancelled.
 */
package com.lannetor.repositories

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.bo.quizzes.QuizQuestionAttempts
import com.lannetor.data.models.bo.quizzes.QuizScore
import com.lannetor.data.models.extensions.toQuizQuestionAttemptEntity
import com.lannetor.data.models.extensions.toQuizScoreEntity
import com.lannetor.workers.CourseSessionWorker
import com.lannetor.workers.SyncQuizScoresWorker
import java.util.concurrent.Executor

/**
 * Local results are stored first and uploaded by workers that wait for a connection, so nothing is
 * lost while offline.
 */
class SyncRepositoryImpl(
    private val context: Context,
    private val db: LannetorDb,
    private val executor: Executor
) : SyncRepository {

    /**
     * Both upload requests share one constraint object, and neither runs until the device has a
     * connection.
     */
    private val connected = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    override fun syncCourseSessions() {
        val request = OneTimeWorkRequestBuilder<CourseSessionWorker>()
            .setConstraints(connected)
            .build()
        // KEEP leaves an existing pending or running CourseSessionWorker in place and discards
        // this request.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(CourseSessionWorker::class.java.name, ExistingWorkPolicy.KEEP, request)
    }

    override fun createQuizScore(quizScore: QuizScore, onSaved: () -> Unit) {
        executor.execute {
            db.quizScoreDao().insertOrReplace(listOf(quizScore.toQuizScoreEntity()))
            // onSaved runs on the executor thread after the insert, not on the UI thread.
            onSaved()
        }
    }

    override fun createQuizQuestionAttempt(attempt: QuizQuestionAttempts) {
        executor.execute {
            db.quizQuestionAttemptsDao().insertOrReplace(listOf(attempt.toQuizQuestionAttemptEntity()))
        }
    }

    override fun syncQuizScores() {
        val request = OneTimeWorkRequestBuilder<SyncQuizScoresWorker>()
            .setConstraints(connected)
            .build()
        // Appending means scores stored while an upload runs get a later run of their own.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(SyncQuizScoresWorker::class.java.name, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }
}

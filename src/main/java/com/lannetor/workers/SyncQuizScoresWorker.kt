/*
 * Uploads stored quiz scores one user at a time inside a coroutine worker and clears each user's
 * local quiz data once the server accepts it.
 */
package com.lannetor.workers

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.extensions.toQuizScoreBodyDto
import com.lannetor.network.webservice.Webservice

import org.koin.core.KoinComponent
import org.koin.core.inject

class SyncQuizScoresWorker(
    private val ctx: Context,
    params: WorkerParameters
) : CoroutineWorker(ctx, params), KoinComponent {
    override suspend fun doWork(): Result {
        val db: LannetorDb by inject()
        val webservice: Webservice by inject()
        val allQuizResults = db.quizScoreDao().getAllQuizResults()
        if (allQuizResults.isNotEmpty()){
            // Scores are grouped by their userId, so each user gets one upload request.
            val quizResultsByUser = allQuizResults.groupBy { it.quizScore.userId }
            quizResultsByUser.forEach { (userId, quizResults) ->
                val quizScoreBodyDto = quizResults.toMutableList().toQuizScoreBodyDto()
                if (webservice.createQuizScores(quizScoreBodyDto , userId)){
                    // The user's question attempts and scores are deleted only after the server
                    // accepts the upload. A rejected upload leaves them in place for the next run,
                    // and the worker still reports success.
                    db.quizQuestionAttemptsDao().delete(userId)
                    db.quizScoreDao().delete(userId)
                }
            }
        }

        return Result.success()
    }
}

/*
 * Keeps quiz attempt rows per step and user in the quizAttempts table. All writes run on the
 * executor, while getQuizAttempts reads on the caller's thread. saveQuizAttempt and
 * updateQuizCoolDownTime start from the stored row, or from newRow when none exists, and copy only
 * their own fields onto it. saveQuizAttempt also schedules the backend upload through
 * QuizAttemptsWorker. That scheduling happens outside the executor, so it can be queued before the
 * local write runs. resetQuizAttempts calls the backend and then overwrites the row with defaults.
 */
package com.lannetor.repositories

import com.lannetor.course.workers.QuizAttemptsWorker
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizAttemptsDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizAttemptsRequestDto
import com.lannetor.data.models.entities.courses.steps.quizzez.QuizAttemptsEntity
import com.lannetor.extensions.toDate
import com.lannetor.network.webservice.Webservice
import java.util.concurrent.Executor
import org.joda.time.DateTime

class QuizRepositoryImpl(
    private val db: LannetorDb,
    private val executor: Executor,
    private val webservice: Webservice,
    private val sessionHolder: SessionHolder
) : QuizRepository {

    /**
     * A blocking database read on the calling thread. The executor tasks below call it too, from
     * the executor thread.
     */
    override fun getQuizAttempts(courseStepId: Int, userId: Int): QuizAttemptsEntity? =
        db.quizAttempts().getQuizAttempt(courseStepId, userId)

    override fun saveQuizAttempt(courseId: Int, courseStepId: Int, userId: Int, attempts: Int, lastAttemptTime: DateTime) {
        executor.execute {
            val row = getQuizAttempts(courseStepId, userId) ?: newRow(courseStepId, userId)
            db.quizAttempts().insertOrReplace(listOf(row.copy(attempts = attempts, lastAttemptTime = lastAttemptTime)))
        }
        // Scheduled immediately on the calling thread. It does not wait for the local insert
        // above.
        QuizAttemptsWorker.createOrUpdateQuizAttemptsWorker(
            QuizAttemptsRequestDto(QuizAttemptsDto(courseId, courseStepId, attempts, lastAttemptTime, userId.toString()))
        )
    }

    override fun updateQuizCoolDownTime(courseStepId: Int, coolDownTime: DateTime, attemptsLeft: Int, userId: Int) {
        executor.execute {
            val row = getQuizAttempts(courseStepId, userId) ?: newRow(courseStepId, userId)
            db.quizAttempts().insertOrReplace(listOf(row.copy(lastCoolDownTime = coolDownTime, attemptsLeft = attemptsLeft)))
        }
    }

    override fun resetQuizAttempts(courseId: Int, courseStepId: Int, userId: Int) {
        executor.execute {
            // Locally the attempts start over even when the backend keeps them.
            webservice.deleteQuizAttempts(courseId, courseStepId, userId)
            db.quizAttempts().insertOrReplace(listOf(newRow(courseStepId, userId)))
        }
    }

    /**
     * The id is the step id and the user id concatenated as text: step 12 and user 345 give
     * "12345". Both time fields start at the epoch.
     */
    private fun newRow(courseStepId: Int, userId: Int) = QuizAttemptsEntity(
        "$courseStepId$userId", courseStepId, 2, 0, EPOCH.toDate(), EPOCH.toDate(), userId
    )

    private companion object {
        // ISO-8601 text for the Unix epoch. Each fresh row converts it with toDate.
        const val EPOCH = "1970-01-01T00:00:00Z"
    }
}

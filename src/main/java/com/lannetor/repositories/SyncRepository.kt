package com.lannetor.repositories

import com.lannetor.data.models.bo.quizzes.QuizQuestionAttempts
import com.lannetor.data.models.bo.quizzes.QuizScore

interface SyncRepository {

    /** Sends the stored course sessions in the background (CourseSessionWorker). */
    fun syncCourseSessions()

    /** Stores the score locally, then calls [onSaved]. */
    fun createQuizScore(quizScore: QuizScore, onSaved: () -> Unit)

    /** Stores a quiz answer locally; it is sent with its step's quiz score. */
    fun createQuizQuestionAttempt(attempt: QuizQuestionAttempts)

    /** Sends the stored quiz scores in the background (SyncQuizScoresWorker). */
    fun syncQuizScores()
}

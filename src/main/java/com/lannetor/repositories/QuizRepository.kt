package com.lannetor.repositories

import com.lannetor.data.models.entities.courses.steps.quizzez.QuizAttemptsEntity
import org.joda.time.DateTime

/**
 * The user's attempts at a quiz step and the cool-down before the next one, kept locally and
 * mirrored on the backend.
 */
interface QuizRepository {

    /** The stored attempts row of the step for the user, or null before the course was loaded. */
    fun getQuizAttempts(courseStepId: Int, userId: Int): QuizAttemptsEntity?

    /** Stores the attempt count of a started quiz, locally and on the backend (QuizAttemptsWorker). */
    fun saveQuizAttempt(courseId: Int, courseStepId: Int, userId: Int, attempts: Int, lastAttemptTime: DateTime)

    fun updateQuizCoolDownTime(courseStepId: Int, coolDownTime: DateTime, attemptsLeft: Int, userId: Int)

    /** A passed quiz starts over: its attempts are removed on the backend and reset locally. */
    fun resetQuizAttempts(courseId: Int, courseStepId: Int, userId: Int)
}

/*
 * Per-user record of quiz attempts for a course step; attemptsLeft defaults to 2 and times use
 * Joda DateTime.
 */
package com.lannetor.data.models.entities.courses.steps.quizzez

import org.joda.time.DateTime

data class QuizAttemptsEntity(
    val id: String,
    val courseStepId: Int,
    var attemptsLeft: Int = 2,
    var attempts: Int,
    var lastCoolDownTime: DateTime,
    var lastAttemptTime: DateTime,
    var userId : Int
)

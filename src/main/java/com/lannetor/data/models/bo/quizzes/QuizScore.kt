/*
 * Holds a user's start and end times, time spent, pass flag and percentage score for one course
 * step.
 */
package com.lannetor.data.models.bo.quizzes

import org.joda.time.DateTime

data class QuizScore(
    val course_step_id: Int,
    val startedAt: DateTime,
    val endedAt: DateTime,
    val timeSpent: Int,
    val userId: Int,
    var passed: Boolean,
    var percentageScore: Double
)

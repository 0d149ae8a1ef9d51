/*
 * Holds a user's mutable quiz result for one step: timing, a pass flag and a score kept as text.
 */
package com.lannetor.data.models.entities.courses

import org.joda.time.DateTime

data class QuizScoreEntity(var courseStepId: Int, var startedAt: DateTime, var finishedAt: DateTime, var userId: Int,
                           var passed: Boolean, var percentageScore: String)

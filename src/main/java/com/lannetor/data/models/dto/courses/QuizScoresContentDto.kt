/*
 * Holds one finished quiz attempt as Gson maps it to and from JSON: the course step, start and
 * finish times, time spent, the result and each question attempt.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class QuizScoresContentDto(
    @SerializedName("course_step_id") val course_step_id: Int,
    @SerializedName("started_at") val startedAt: DateTime,
    @SerializedName("finished_at") val endedAt: DateTime,
    @SerializedName("time_spent") val timeSpent: Int,
    @SerializedName("passed") var passed: Boolean,
    @SerializedName("percentage_score") var percentageScore: Double,
    @SerializedName("quiz_question_attempts_attributes") var quizQuestionAttemptsAttributes: List<QuizQuestionAttemptsContentDto>
)

/*
 * Counts attempts at one quiz step of a course version, with the last attempt time; Gson skips the
 * @Transient userId.
 */
package com.lannetor.data.models.dto.courses.lessons.quizzes

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

data class QuizAttemptsDto(
    @SerializedName("course_version_id") val courseVersionId: Int,
    @SerializedName("course_step_id") val courseStepId: Int,
    @SerializedName("attempts") val attempts: Int,
    @SerializedName("last_attempt") val lastAttempts: DateTime,
    @Transient var userId: String)

/*
 * Unwraps a list of attempts records from the JSON key data.
 */
package com.lannetor.data.models.dto.courses.lessons.quizzes

import com.google.gson.annotations.SerializedName

data class QuizAttemptsResponseDto(@SerializedName("data") val data: List<QuizAttemptsDto>)

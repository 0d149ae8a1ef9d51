/*
 * Wraps one attempts record under the JSON key quiz_attempt.
 */
package com.lannetor.data.models.dto.courses.lessons.quizzes

import com.google.gson.annotations.SerializedName

data class QuizAttemptsRequestDto(@SerializedName("quiz_attempt") val quizAttemptsDataDto: QuizAttemptsDto)

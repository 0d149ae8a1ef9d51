/*
 * JSON body that holds a list of quiz score entries under "quiz_scores".
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class QuizScoresBodyDto(
    @SerializedName("quiz_scores")
    val quizScoresContentDto: List<QuizScoresContentDto>
)

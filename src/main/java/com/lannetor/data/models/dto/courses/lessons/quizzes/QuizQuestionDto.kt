/*
 * Holds one quiz question as Gson reads it from JSON. The JSON key "id" is stored in
 * quizQuestionId, and image and feedback are nullable, so a question may carry neither.
 */
package com.lannetor.data.models.dto.courses.lessons.quizzes

import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.dto.courses.attributes.ImageDto

data class QuizQuestionDto(
    @SerializedName("text")
    val text: String,
    @SerializedName("id")
    val quizQuestionId: Int,
    @SerializedName("type")
    val type: QuizType,
    @SerializedName("answers")
    val answers: List<QuizAnswerDto>,
    @SerializedName("image")
    val image: ImageDto?,
    @SerializedName("feedback")
    val feedback: QuizFeedbackBase?
)

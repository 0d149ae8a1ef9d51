/*
 * Records one quiz question's attempt. The correct and selectedOptions properties are var, so they
 * can be changed after the object is built.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class QuizQuestionAttemptsContentDto(
    @SerializedName("quiz_question_id")
    val quizQuestionId: Int,
    @SerializedName("correct")
    var correct: Boolean,
    @SerializedName("selected_options")
    var selectedOptions: List<String>
)

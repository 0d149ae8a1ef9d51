/*
 * Records whether a user's answer to one quiz question in a step was correct.
 */
package com.lannetor.data.models.entities.courses

data class QuizQuestionAttemptEntity(
        val quizQuestionId: Int,
        val courseStepId: Int,
        val userId: Int,
        val correct: Boolean,
        val selectedOptions: String)

/*
 * Pairs one quiz answer's text with whether it is correct.
 */
package com.lannetor.data.models.dto.courses.lessons.quizzes

data class QuizAnswerDto(val text: String, val correct: Boolean)

/*
 * Lists the two feedback kinds; toLowerCase turns RESULT into result.
 */
package com.lannetor.data.models.dto.courses.lessons.quizzes

enum class QuizFeedbackType {
    GENERAL, RESULT;

    fun toLowerCase(): String = this.name.lowercase()
}

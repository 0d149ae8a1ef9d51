package com.lannetor.data.models.dto.courses.lessons.quizzes

import android.os.Parcelable

/**
 * Feedback of a quiz question; type is "general" or "result" (QuizFeedbackType in lower case).
 */
interface QuizFeedbackBase : Parcelable {
    val type: String
}

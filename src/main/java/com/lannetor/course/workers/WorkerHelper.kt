package com.lannetor.course.workers

/**
 * Tags that name the unique work of the course workers, one per record they send.
 */
object WorkerHelper {

    fun getQuizAttemptsTag(courseId: Int, userId: Int, courseStepId: Int, type: String): String =
        "quiz_attempts_${courseId}_${userId}_${courseStepId}_$type"

    fun getReviewTag(courseId: Int): String = "review_$courseId"
}

package com.lannetor.repositories

/**
 * The user's progress of a course on the backend. Callbacks run on the main thread.
 */
interface ProgressesRepository {
    /**
     * Sends the stored progress of the course: POST when the backend has none yet, PATCH
     * otherwise; a SCORM course is registered instead. The answer replaces the stored progress.
     */
    fun createRemoteCourseProgress(userId: Int, courseId: Int, callback: (Boolean) -> Unit)

    /**
     * Drops the user out of course [id]: deletes its progress on the backend, then locally.
     */
    fun deleteRemoteCourseProgress(id: Int, userId: Int, callback: (Boolean) -> Unit)
}

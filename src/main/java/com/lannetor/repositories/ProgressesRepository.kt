package com.lannetor.repositories

import com.lannetor.data.models.bo.courses.lessons.steps.BaseStep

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

    /**
     * Marks the step done for the user in the stored progress, then sends the course progress as
     * createRemoteCourseProgress does; the callback gets whether the backend took it.
     */
    fun completeStep(userId: Int, step: BaseStep, callback: (Boolean) -> Unit)
}

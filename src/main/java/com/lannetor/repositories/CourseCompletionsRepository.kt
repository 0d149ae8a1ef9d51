/*
 * Contract for a user's course completions: a live local list, a remote refresh reporting an Error
 * or null, and a single blocking lookup.
 */
package com.lannetor.repositories

import androidx.lifecycle.LiveData
import com.lannetor.data.models.bo.courses.CourseCompletion

interface CourseCompletionsRepository {
    fun userCertificates(userId: Int): LiveData<List<CourseCompletion>>

    fun fetchRemote(
        userId: Int,
        callback: (Error?) -> Unit
    )

    fun queryCourseCompletion(
        userId: Int,
        courseId: Int
    ) : CourseCompletion?

}

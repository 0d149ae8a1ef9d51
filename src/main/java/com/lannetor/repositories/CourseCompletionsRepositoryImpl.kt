/*
 * Stores course completions in the local database and refreshes them from the web service. Reads
 * go straight to the DAO. fetchRemote asks the web service, and when a response arrives it
 * replaces the user's stored rows on the diskIo executor before calling back with null. A null
 * response calls back with an Error built from the status.
 */
package com.lannetor.repositories

import androidx.lifecycle.LiveData
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.bo.courses.CourseCompletion
import com.lannetor.data.models.dto.certificates.CourseCompletionsResponseDto
import com.lannetor.data.models.dto.courses.CourseCompletionIncludedDto
import com.lannetor.data.models.extensions.toCourseCompletionEntity
import com.lannetor.network.Status
import com.lannetor.network.webservice.Webservice
import java.util.concurrent.Executor

class CourseCompletionsRepositoryImpl(
    private val db: LannetorDb,
    private val webservice: Webservice,
    private val diskIo: Executor
) : CourseCompletionsRepository {

    override fun userCertificates(userId: Int): LiveData<List<CourseCompletion>> =
        db.courseCompletionsDao().getCertificates(userId)

    override fun fetchRemote(userId: Int, callback: (Error?) -> Unit) {
        val action = { response: CourseCompletionsResponseDto?, status: Status ->
            if (response != null) {
                // The callback runs on the diskIo thread after the save, not on the thread that
                // called fetchRemote.
                diskIo.execute {
                    saveCertificates(userId, response.data)
                    callback(null)
                }
            } else {
                // This one-argument call selects Error's Status-only constructor.
                callback(Error(status))
            }
        }

        webservice.getCourseCompletions(false, action)
    }

    private fun saveCertificates(
        userId: Int,
        courseCompletions: List<CourseCompletionIncludedDto>
    ) {
        val courseCompletionsEntity = courseCompletions.map { it.toCourseCompletionEntity(userId) }
        // Delete then insert, so the stored set matches the latest response; an empty response
        // list leaves the user with no rows.
        db.courseCompletionsDao().delete(userId)
        db.courseCompletionsDao().insert(courseCompletionsEntity)
    }

    override fun queryCourseCompletion(userId: Int, courseId: Int): CourseCompletion? =
        db.courseCompletionsDao().getCourseCompletion(userId, courseId)

}

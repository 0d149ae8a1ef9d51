/*
 * Reads the signed-in user's stored SCORM results on the disk executor and posts each one as its
 * own request. Two atomic counters are shared by the response handlers: one counts answers still
 * outstanding and the other counts rejected results. Each response is handled back on the disk
 * executor, so deletion and the final callback run there too.
 */
package com.lannetor.scorm.data

import com.google.gson.JsonObject
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.SessionHolder
import com.lannetor.network.webservice.Webservice
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

internal class ScormProgressSyncImpl(
    private val webservice: Webservice,
    private val diskIo: Executor,
    private val auth: SessionHolder,
    private val db: LannetorDb
) : ScormProgressSync {

    override fun sync(callback: (Boolean) -> Unit) {
        diskIo.execute {
            val userId = auth.getUserId()
            val progresses = db.scormProgressDao().getProgresses(userId)
            // With nothing stored, the callback still runs, with true, so a caller waiting on it
            // is not left waiting.
            if (progresses.isEmpty()) {
                callback(true)
                return@execute
            }
            val left = AtomicInteger(progresses.size)
            val failed = AtomicInteger(0)
            progresses.forEach { progress ->
                val body = JsonObject().apply {
                    addProperty("registration_id", progress.id)
                    addProperty("registration_instance", progress.registrationInstance)
                    addProperty("course_version_id", progress.courseId)
                    addProperty("runtime_xml", progress.runtimeXml)
                }
                webservice.scormSyncResults(progress.userId, body) { _, status ->
                    diskIo.execute {
                        if (status.isSuccessful) {
                            db.scormProgressDao().delete(progress.id, progress.runtimeXml)
                        } else {
                            failed.incrementAndGet()
                        }
                        // Only the answer that brings the count to zero calls back. For example,
                        // three results with one rejected end in false.
                        if (left.decrementAndGet() == 0) callback(failed.get() == 0)
                    }
                }
            }
        }
    }
}

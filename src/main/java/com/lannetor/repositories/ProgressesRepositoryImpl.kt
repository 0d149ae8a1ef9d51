/*
 * Keeps a user's course progress in step between the local database and the backend. Each public
 * method runs its whole body as one diskIo task. Each passes its Boolean result through deliver,
 * so callbacks land on the UI thread. completeStep writes the step locally, then calls
 * createRemoteCourseProgress. That method reads the stored progress and sends it. On an answer,
 * save replaces the local course, lesson and step rows with the backend's version. With no answer,
 * it records a SyncWorker status row instead. deleteRemoteCourseProgress removes local rows only
 * after the backend agreed, or when the progress never reached the backend.
 */
package com.lannetor.repositories

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.courses.lessons.steps.BaseStep
import com.lannetor.data.models.dto.CourseIdObject
import com.lannetor.data.models.dto.courses.progress.CourseProgressDto
import com.lannetor.data.models.entities.offline.WorkerStatusEntity
import com.lannetor.data.models.extensions.CourseType
import com.lannetor.data.models.extensions.toBackendCourseProgress
import com.lannetor.data.models.extensions.toStepProgressEntity
import com.lannetor.network.webservice.Webservice
import com.lannetor.repositories.helpers.loadProgress
import com.lannetor.repositories.mappers.BaseResponseMapper
import com.lannetor.utils.UIThreadGuardian
import java.util.Locale
import java.util.concurrent.Executor

internal class ProgressesRepositoryImpl(
    private val db: LannetorDb,
    private val diskIo: Executor,
    private val webservice: Webservice,
    private val sessionHolder: SessionHolder,
    private val uiThreadGuardian: UIThreadGuardian,
    private val workStatusRepository: WorkStatusRepository
) : ProgressesRepository {

    override fun createRemoteCourseProgress(userId: Int, courseId: Int, callback: (Boolean) -> Unit) {
        diskIo.execute {
            // With no local progress row, nothing is sent and the result is false.
            val entity = db.coursesProgressDao().getCourseProgressEntity(userId, courseId)
            // A course missing from the courses table gives a null kind. It then takes the
            // non-SCORM branch.
            val kind = db.coursesDao().getCourseById(courseId)?.kind
            // A null result covers several cases: no local progress, a failed SCORM registration,
            // or a failed POST or PATCH.
            val stored: CourseProgressDto? = when {
                entity == null -> null
                // SCORM is only reached when a local progress exists, because the null entity case
                // is checked first. The kind is compared with the enum name lowercased under
                // Locale.ROOT.
                kind == CourseType.SCORM.name.lowercase(Locale.ROOT) ->
                    webservice.scormRegistration(CourseIdObject(courseId, userId.toString()))?.data
                else -> {
                    // loadProgress assembles the stored course, lesson and step rows, which are
                    // then converted into the backend's request body.
                    val body = loadProgress(db, entity, courseId, userId).toBackendCourseProgress(courseId)
                    val progressId = entity.progressId
                    // The POST result is read from the pair's first element. The PATCH result is
                    // read from its second.
                    if (progressId == null) webservice.createOrUpdateCourseProgress(body).first?.data
                    // Not taken: without its id the row is in the sync's offline query again.
                    else webservice.updateCourseProgress(body, progressId).second?.data
                        .also { if (it == null) db.coursesProgressDao().updateProgressId(userId, courseId, null) }
                }
            }
            // The backend's answer, not the local state, becomes the stored progress.
            stored?.let { save(it, courseId, userId) }
            // Kept on the device only: the next resume's syncProgress runs SyncWorker for it.
            if (entity != null && stored == null) {
                // Written only when a local progress existed and got no answer. An empty course
                // never schedules a sync.
                workStatusRepository.createOrUpdateWorkerStatus(WorkerStatusEntity(Workers.SyncWorker.name, false, "", null))
            }
            // Reports only whether the backend returned a progress, not whether the local write
            // happened.
            deliver(callback, stored != null)
        }
    }

    private fun save(progress: CourseProgressDto, courseId: Int, userId: Int) {
        // The mapper splits the DTO into one course row plus lesson and step lists for this user
        // and course.
        val (course, lessons, steps) = BaseResponseMapper.mapProgressDto(progress, courseId, userId)
        // Lessons and steps are deleted before the inserts, so rows missing from the answer do not
        // linger. The transaction commits all five writes together or none of them.
        db.runInTransaction {
            db.lessonsProgressDao().delete(userId, courseId)
            db.stepsProgressDao().delete(userId, courseId)
            db.coursesProgressDao().replace(course, userId, courseId)
            db.lessonsProgressDao().insertOrReplace(lessons)
            db.stepsProgressDao().insertOrReplace(steps)
        }
    }

    override fun deleteRemoteCourseProgress(id: Int, userId: Int, callback: (Boolean) -> Unit) {
        diskIo.execute {
            val entity = db.coursesProgressDao().getCourseProgressEntity(userId, id)
            val progressId = entity?.progressId
            // false when nothing is stored locally. For a synced progress, the backend's Boolean
            // decides, and a refusal keeps every local row.
            val deleted = when {
                entity == null -> false
                // Never reached the backend: only the local rows go.
                progressId == null -> true
                else -> webservice.deleteCourseProgress(
                    loadProgress(db, entity, id, userId).toBackendCourseProgress(id),
                    progressId
                )
            }
            // The three deletes share one transaction, so a course progress never remains without
            // its lessons and steps, or the reverse.
            if (deleted) {
                db.runInTransaction {
                    db.coursesProgressDao().delete(userId, id)
                    db.lessonsProgressDao().delete(userId, id)
                    db.stepsProgressDao().delete(userId, id)
                }
            }
            deliver(callback, deleted)
        }
    }

    override fun completeStep(userId: Int, step: BaseStep, callback: (Boolean) -> Unit) {
        diskIo.execute {
            val stored = db.stepsProgressDao().getStepProgress(userId, step.courseId, step.lessonIndex, step.index)
            // A missing step row is inserted as completed, and an incomplete one is updated. An
            // already completed one is left alone, yet the upload below still runs.
            if (stored == null) {
                db.stepsProgressDao().insertOrReplace(listOf(step.toStepProgressEntity(userId, true)))
            } else if (!stored.completed) {
                db.stepsProgressDao().update(stored.copy(completed = true))
            }
            // Queues the upload as a further diskIo task after the local write. The callback
            // therefore reports the backend result, not the step write.
            createRemoteCourseProgress(userId, step.courseId, callback)
        }
    }

    /**
     * All three public methods report through here, so every callback runs via uiThreadGuardian.
     */
    private fun deliver(callback: (Boolean) -> Unit, result: Boolean) =
        uiThreadGuardian.runOnUiThread(0) { callback(result) }
}

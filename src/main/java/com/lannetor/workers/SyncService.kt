package com.lannetor.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.lannetor.course.workers.QuizImagesHelper
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.dto.courses.progress.CourseProgressDto
import com.lannetor.data.models.entities.offline.WorkerStatusEntity
import com.lannetor.data.models.extensions.CourseType
import com.lannetor.data.models.extensions.toBackendCourseProgress
import com.lannetor.network.webservice.Webservice
import com.lannetor.purchases.PurchasesManager
import com.lannetor.repositories.QuizWebCamRepository
import com.lannetor.repositories.WorkStatusRepository
import com.lannetor.repositories.Workers
import com.lannetor.repositories.helpers.loadProgress
import com.lannetor.repositories.mappers.BaseResponseMapper
import com.lannetor.scorm.data.ScormProgressSync
import com.lannetor.utils.UIThreadGuardian
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.Executor

/**
 * Sends what was stored on the device to the backend: course progress made offline (each with its
 * owner's token), Play purchases still waiting for the backend, and the course sessions and quiz
 * scores, whose upload workers it schedules.
 */
class SyncService(
    private val context: Context,
    private val webservice: Webservice,
    private val quizImagesHelper: QuizImagesHelper,
    private val workStatusRepository: WorkStatusRepository,
    private val quizWebCamRepository: QuizWebCamRepository,
    private val db: LannetorDb,
    private val purchasesManager: PurchasesManager,
    diskIo: Executor,
    private val auth: SessionHolder,
    private val uiThreadGuardian: UIThreadGuardian,
    private val scormProgressSync: ScormProgressSync
) {

    private val connected = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    /**
     * Runs on the calling thread. True when the backend took every stored progress; the workers
     * it schedules keep their own results.
     */
    fun syncAll(): Boolean {
        val progressSynced = try {
            syncCourseProgresses()
        } catch (e: Exception) {
            false
        }
        syncPendingPurchases()
        syncCourseSessions()
        syncQuizScores()
        syncWebCamCaptures()
        scormProgressSync.sync()
        workStatusRepository.createOrUpdateWorkerStatus(
            WorkerStatusEntity(Workers.SyncWorker.name, progressSynced, "", null)
        )
        return progressSynced
    }

    /** Progress started offline has no backend id yet; the answer replaces the stored rows. */
    fun syncCourseProgresses(): Boolean {
        var allSynced = true
        db.coursesProgressDao().getAllOfflineProgressForAllUsers().forEach { entity ->
            val courseId = entity.courseId
            val userId = entity.userId
            // SCORM results go through their own sync.
            if (db.coursesDao().getCourseById(courseId)?.kind == CourseType.SCORM.name.lowercase(Locale.ROOT)) return@forEach
            val body = loadProgress(db, entity, courseId, userId).toBackendCourseProgress(courseId)
            val (response, success) = webservice.createOrUpdateCourseProgress(body)
            if (success && response != null) save(response.data, courseId, userId) else allSynced = false
        }
        return allSynced
    }

    private fun save(progress: CourseProgressDto, courseId: Int, userId: Int) {
        val (course, lessons, steps) = BaseResponseMapper.mapProgressDto(progress, courseId, userId)
        db.runInTransaction {
            db.lessonsProgressDao().delete(userId, courseId)
            db.stepsProgressDao().delete(userId, courseId)
            db.coursesProgressDao().replace(course, userId, courseId)
            db.lessonsProgressDao().insertOrReplace(lessons)
            db.stepsProgressDao().insertOrReplace(steps)
        }
    }

    /** Purchases Play still holds go through the purchase workers, which ask the backend. */
    fun syncPendingPurchases() {
        if (auth.getSession()?.token?.value == null) return
        uiThreadGuardian.runOnUiThread(0) {
            purchasesManager.getPurchasesList { purchases ->
                if (!purchases.isNullOrEmpty()) {
                    purchasesManager.onQueryPurchasesResponse(
                        BillingResult(BillingResponseCode.OK), purchases.toMutableList()
                    )
                }
            }
        }
    }

    fun syncCourseSessions() {
        val request = OneTimeWorkRequestBuilder<CourseSessionWorker>().setConstraints(connected).build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork(CourseSessionWorker::class.java.name, ExistingWorkPolicy.KEEP, request)
    }

    /** Quiz scores go with their question attempts. */
    fun syncQuizScores() {
        val request = OneTimeWorkRequestBuilder<SyncQuizScoresWorker>().setConstraints(connected).build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork(SyncQuizScoresWorker::class.java.name, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    /** Uploads the webcam captures of proctored quizzes still without an uploaded id, waiting a minute at most. */
    fun syncWebCamCaptures() {
        val captures = quizWebCamRepository.getCapturesToUpload()
        if (captures.isEmpty()) return
        val latch = CountDownLatch(captures.size)
        captures.forEach { quizImagesHelper.uploadImageToCloudinary(it.userId, it.courseId, it.imagePath, latch) }
        latch.await(1, TimeUnit.MINUTES)
    }

    /** SCORM results stored in ScormProgress; [callback] says whether the backend took them all. */
    fun syncScormResults(callback: (Boolean) -> Unit = {}) = scormProgressSync.sync(callback)
}

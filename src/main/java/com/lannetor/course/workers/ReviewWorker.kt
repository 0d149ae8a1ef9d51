/*
 * Posts a numeric rating and optional feedback for a course version to the backend as background
 * work. postReview packs the values into WorkManager input data and enqueues a one-time request
 * that runs only with a network connection, keyed by a per-course tag. doWork reads that input
 * back and builds a JSON body carrying the session's user id. It sends the body with the session
 * token in the Authorization header and turns the HTTP outcome into success or failure.
 * Dependencies are pulled lazily from the Koin root scope.
 */
package com.lannetor.course.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.core.responseUnit
import com.github.kittinunf.fuel.httpPost
import com.google.gson.Gson
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.dto.ReviewPostBodyDto
import com.lannetor.data.models.dto.ReviewPostContentDto
import com.lannetor.data.models.entities.offline.WorkerStatusEntity
import com.lannetor.network.ApiUrls
import com.lannetor.network.webservice.Webservice
import com.lannetor.repositories.WorkStatusRepository
import com.lannetor.repositories.Workers
import org.koin.core.KoinComponent

/*
 * Worker that posts a course review.
 */
class ReviewWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams), KoinComponent {
    /**
     * These keys are shared by postReview and doWork. Because -1 marks a missing value, a real
     * courseId or rating of -1 would also be rejected.
     */
    companion object {
        private const val COURSE_ID_KEY = "courseId"
        private const val RATING_KEY = "rating"
        private const val FEEDBACK_KEY = "feedback"
        private const val DEFAULT_VALUE = -1

        /**
         * A null feedback is stored as is and read back as null in doWork.
         */
        fun postReview(courseId: Int, rating: Int, feedback: String? = null) {
            val tag = WorkerHelper.getReviewTag(courseId)
            val data = Data.Builder()
                .putInt(COURSE_ID_KEY, courseId)
                .putInt(RATING_KEY, rating)
                .putString(FEEDBACK_KEY, feedback)
                .build()
            val constraints =
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            val workRequest =
                OneTimeWorkRequest.Builder(ReviewWorker::class.java)
                    .setConstraints(constraints)
                    .setInputData(data)
                    .addTag(tag)
                    .build()
            // REPLACE cancels any still-pending review under the same course tag. For example,
            // rating 3 and then 5 for course 12 before the network returns sends only 5.
            WorkManager.getInstance().beginUniqueWork(
                tag,
                ExistingWorkPolicy.REPLACE,
                workRequest
            ).enqueue()
        }
    }

    /**
     * Dependencies are resolved on first use from Koin's root scope, so WorkManager can build the
     * worker with just its two constructor arguments.
     */
    private val rootScope = getKoin().rootScope
    val apiUrls: ApiUrls by lazy {
        rootScope.get()
    }
    private val webservice: Webservice by lazy {
        rootScope.get()
    }
    private val sessionHolder: SessionHolder by lazy {
        rootScope.get()
    }
    private val workStatusRepository: WorkStatusRepository by lazy {
        rootScope.get()
    }

    // starts worker
    override fun doWork(): Result {
        // get course_id from input
        val courseId = inputData.getInt(COURSE_ID_KEY, DEFAULT_VALUE)
        val rating = inputData.getInt(RATING_KEY, DEFAULT_VALUE)
        val feedback = inputData.getString(FEEDBACK_KEY)
        // A missing id or rating ends the work before any network call.
        if (courseId == DEFAULT_VALUE || rating == DEFAULT_VALUE) {
            return Result.failure()
        }
        // For courseId 12 this gives baseUrl followed by /api/v1/course_versions/12/reviews.
        val url = "${apiUrls.baseUrl}/api/v1/course_versions/${courseId}/reviews"
        val (_, response, result) = url.httpPost().jsonBody(
            Gson().toJson(
                ReviewPostBodyDto(
                    review = ReviewPostContentDto(rating, feedback),
                    userId = sessionHolder.getUserId().toString(),
                ),
            )
        ).header(
            "Content-Type",
            "application/json",
        ).header("Accept", "application/json")
            .header("Authorization", "Token ${sessionHolder.getSession(sessionHolder.getUserId().toString())?.token?.value}")
            .responseUnit()
        println(response)
        // Fuel reports HTTP error statuses as Failure too. All of them map to Result.failure(),
        // which WorkManager does not retry.
        return when (result) {
            is com.github.kittinunf.result.Result.Success -> {
                Result.success()
            }
            is com.github.kittinunf.result.Result.Failure -> {
                Result.failure()
            }
        }
    }

    /**
     * This builds a status row named after Workers.ReviewWorker, with an empty third field, and
     * passes it to the repository to create or update.
     */
    private fun workerStatus(success: Boolean, payload: String) {
        workStatusRepository.createOrUpdateWorkerStatus(
            WorkerStatusEntity(Workers.ReviewWorker.name, success, "", payload),
        )
    }
}

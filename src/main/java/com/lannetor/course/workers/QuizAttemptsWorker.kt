/*
 * Sends a quiz-attempt record in the background once the device has a network connection.
 * createOrUpdateQuizAttemptsWorker flattens the request into WorkManager input data and enqueues
 * it as unique work named by its tag. doWork later rebuilds the request from those fields and
 * sends it through the webservice; if that fails, it writes the request to the local course
 * repository. Each run's outcome is stored in the work-status repository together with the
 * request's JSON.
 */
package com.lannetor.course.workers

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizAttemptsDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizAttemptsRequestDto
import com.lannetor.data.models.entities.offline.WorkerStatusEntity
import com.lannetor.network.webservice.Webservice
import com.lannetor.repositories.CourseRepository
import com.lannetor.repositories.WorkStatusRepository
import com.lannetor.repositories.Workers

import org.joda.time.DateTime
import org.koin.core.KoinComponent

class QuizAttemptsWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    companion object {
        const val USER_ID_KEY = "user_id_key"
        const val COURSE_ID_KEY = "course_id_key"
        const val COURSE_STEP_ID_KEY = "course_step_id_key"
        const val ATTEMPTS_KEY = "attempts_key"
        const val LAST_ATTEMPTS_MILLIS_KEY = "last_ttempts_key"
        private const val QUIZ_ATTEMPTS_TYPE_KEY = "quiz_attempts_type_key"
        const val QUIZ_ATTEMPTS_SERIALIZED_KEY = "qui_attempts_serialized_key"

        fun createOrUpdateQuizAttemptsWorker(
            quizAttemptsRequestDto: QuizAttemptsRequestDto
        ) {
            // The tag is both the work tag and the unique-work name, so a later call for the same
            // course version, user, step and type replaces a request that is still pending.
            val tag = WorkerHelper.getQuizAttemptsTag(
                quizAttemptsRequestDto.quizAttemptsDataDto.courseVersionId,
                quizAttemptsRequestDto.quizAttemptsDataDto.userId.toInt(),
                quizAttemptsRequestDto.quizAttemptsDataDto.courseStepId,
                QuizAttempts.CREATE_OR_UPDATE.name,
            )
            // doWork reads back only the separate fields; in this class the JSON is copied only
            // into the status record. lastAttempts travels as epoch milliseconds.
            val data = Data.Builder()
                .putString(QUIZ_ATTEMPTS_TYPE_KEY, QuizAttempts.CREATE_OR_UPDATE.name)
                .putInt(COURSE_ID_KEY, quizAttemptsRequestDto.quizAttemptsDataDto.courseVersionId)
                .putInt(COURSE_STEP_ID_KEY, quizAttemptsRequestDto.quizAttemptsDataDto.courseStepId)
                .putInt(USER_ID_KEY, quizAttemptsRequestDto.quizAttemptsDataDto.userId.toInt())
                .putInt(ATTEMPTS_KEY, quizAttemptsRequestDto.quizAttemptsDataDto.attempts)
                .putString(QUIZ_ATTEMPTS_SERIALIZED_KEY,
                    Gson().toJson(quizAttemptsRequestDto))
                .putLong(LAST_ATTEMPTS_MILLIS_KEY,
                    quizAttemptsRequestDto.quizAttemptsDataDto.lastAttempts.millis)
                .build()
            setWorkManager(data, tag)
        }

        private fun setWorkManager(data: Data, tag: String) {
            // With this constraint, WorkManager starts doWork only once it sees a network
            // connection.
            val constraints = Constraints
                .Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val myWork = OneTimeWorkRequest.Builder(QuizAttemptsWorker::class.java)
                .setConstraints(constraints)
                .setInputData(data)
                .addTag(tag)
                .build()

            // REPLACE swaps out a request with this tag that is still pending or running, so
            // the latest values are the ones sent. Finished or failed work does not block
            // a new enqueue.
            WorkManager
                .getInstance()
                .beginUniqueWork(
                    tag,
                    ExistingWorkPolicy.REPLACE,
                    myWork)
                .enqueue()
        }
    }

    /**
     * Each dependency is fetched lazily from Koin's root scope on first use inside doWork, because
     * the worker is built with only context and parameters.
     */
    private val webservice: Webservice by lazy { getKoin().rootScope.get() }
    private val courseRepository: CourseRepository by lazy { getKoin().rootScope.get() }
    private val workStatusRepository: WorkStatusRepository by lazy { getKoin().rootScope.get() }

    enum class QuizAttempts {
        CREATE_OR_UPDATE
    }

    override suspend fun doWork(): Result {
        if (inputData.getString(QUIZ_ATTEMPTS_TYPE_KEY) == QuizAttempts.CREATE_OR_UPDATE.name) {
            val result = createOrUpdateWork()
            // This runs before returning, for success and failure alike; the message is always
            // empty and the payload is the JSON stored at enqueue time.
            workStatusRepository.createOrUpdateWorkerStatus(WorkerStatusEntity(
                Workers.QuizAttemptsWorker.name,
                result,
                message = "",
                inputData.getString(QUIZ_ATTEMPTS_SERIALIZED_KEY)
            ))
            return if (result) {
                Result.success()
            } else {
                // No retry is requested, so this request ends here; the local copy written by
                // createOrUpdateWork is what remains.
                Result.failure()
            }
        }

        // A missing or different type ends as success, with no upload and no status record.
        return Result.success()
    }

    private fun createOrUpdateWork(): Boolean {
        // Missing keys fall back to 0, so such a request would carry zero ids and a DateTime at
        // the epoch start.
        val courseId = inputData.getInt(COURSE_ID_KEY, 0)
        val courseStepId = inputData.getInt(COURSE_STEP_ID_KEY, 0)
        val userId = inputData.getInt(USER_ID_KEY, 0)
        val attempts = inputData.getInt(ATTEMPTS_KEY, 0)
        val lastAttempts = inputData.getLong(LAST_ATTEMPTS_MILLIS_KEY, 0L)

        val quizAttemptsRequestDto = QuizAttemptsRequestDto(
            QuizAttemptsDto(
            courseId,
            courseStepId,
            attempts,
            DateTime(lastAttempts),
                userId.toString()
        ))

        // On false, the same request is saved locally through updateLocalQuizAttempts and the run
        // reports failure.
        return if (webservice.createOrUpdateQuizAttempts(quizAttemptsRequestDto)) {
            true
        } else {
            courseRepository.updateLocalQuizAttempts(quizAttemptsRequestDto)
            false
        }
    }
}

/*
 * Keeps courses in the local database and syncs them with the backend. Remote answers are mapped
 * and saved, and reads come back as LiveData or a Flow built from the stored rows. Writes run on
 * the injected executor and report through callbacks or a single-shot event, usually from an
 * executor thread. Bookmark changes go to the backend first and are mirrored locally only after it
 * answers. Paid courses additionally pull their payment status and their Play price after the
 * course is saved.
 */
package com.lannetor.repositories

import androidx.lifecycle.LiveData
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.courses.Course
import com.lannetor.data.models.bo.courses.lessons.steps.content.UnknownContent
import com.lannetor.data.models.dto.courses.FullCourseResponseDto
import com.lannetor.data.models.dto.courses.attributes.PriceDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizAttemptsRequestDto
import com.lannetor.data.models.dto.purchases.CreatePaymentResponseDto.PaymentStatus
import com.lannetor.data.models.entities.courses.CourseEntity
import com.lannetor.data.models.entities.courses.CoursePaymentStatusEntity
import com.lannetor.data.models.entities.courses.bookmarks.BookmarkEntity
import com.lannetor.data.models.entities.progresses.CourseProgressEntity
import com.lannetor.data.models.entities.progresses.LessonProgressEntity
import com.lannetor.data.models.extensions.generateProgress
import com.lannetor.data.models.extensions.generateStepsProgressEntities
import com.lannetor.data.models.extensions.toBookmarkEntity
import com.lannetor.data.models.extensions.toPaymentStatusEntity
import com.lannetor.data.models.extensions.toSkuDetailsEntity
import com.lannetor.network.HttpErrorCodes
import com.lannetor.network.Status
import com.lannetor.network.webservice.Webservice
import com.lannetor.purchases.PurchasesManager
import com.lannetor.repositories.helpers.processCourseData
import com.lannetor.repositories.mappers.CourseResponseMapper
import com.lannetor.utils.SingleLiveEvent
import com.lannetor.utils.TransformedLiveData3
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.Executor

internal class CourseRepositoryImpl(
    private val db: LannetorDb,
    private val webService: Webservice,
    private val purchasesManager: PurchasesManager,
    private val executor: Executor,
    private val sessionHolder: SessionHolder,
) : CourseRepository {

    /**
     * Reads the course row by id alone, on the caller's thread.
     */
    override fun getCourseById(userId: Int, courseId: Int, withContent: Boolean): CourseEntity? =
        db.coursesDao().getCourseById(courseId)

    /**
     * Creates the course, lesson and step progress rows locally; the event fires once they are
     * stored. The backend learns of the enrolment through ProgressesRepository.
     */
    override fun enrollCourse(userId: Int, course: Course): SingleLiveEvent<Unit> {
        val event = SingleLiveEvent<Unit>()
        executor.execute {
            // The transaction writes the course, lesson and step progress rows together, so a
            // failure stores none of them.
            db.runInTransaction {
                db.coursesProgressDao().replace(course.generateProgress(userId), userId, course.courseId)
                // A course whose lessons are null gets only its course progress row.
                course.lessons?.let { lessons ->
                    db.lessonsProgressDao().insertOrReplace(
                        lessons.map { LessonProgressEntity(course.courseId, userId, it.index) }
                    )
                    // One progress row per step across every lesson, built by
                    // generateStepsProgressEntities for this user.
                    db.stepsProgressDao().insertOrReplace(
                        lessons.flatMap { it.steps.generateStepsProgressEntities(userId) }
                    )
                }
            }
            // Posted from the executor thread after the transaction ends, so observers see all
            // rows already stored.
            event.postValue(Unit)
        }
        return event
    }

    override fun getCoursePrice(courseId: Int): PriceDto? = db.coursesDao().getCoursePrice(courseId)

    override fun removeBookmark(
        bookmarkId: Int,
        userId: Int,
        courseId: Int,
        skipRemote: Boolean,
        callback: (Error?) -> Unit
    ) {
        // The local path is also reached from the remote branch once the backend confirms. Either
        // way the callback runs on an executor thread.
        if (skipRemote) {
            executor.execute {
                db.bookmarksDao().delete(bookmarkId, userId)
                callback(null)
            }
            return
        }
        webService.removeBookmarks(bookmarkId) { _, status ->
            // A bookmark the backend no longer knows is gone all the same.
            if (status.isSuccessful || status.rawCode == HttpErrorCodes.NOT_FOUND.code) {
                // Recursing with skipRemote set reuses the local delete instead of repeating it
                // here.
                removeBookmark(bookmarkId, userId, courseId, true, callback)
            } else {
                // Any other failure keeps the local bookmark.
                callback(Error(status))
            }
        }
    }

    override fun bookmarkedStatus(userId: Int, courseId: Int): LiveData<BookmarkEntity?> =
        db.bookmarksDao().getBookmarkForCourseLiveData(userId, courseId)

    /**
     * The bookmark id comes from the backend, so with skipRemote nothing is stored.
     */
    override fun addAsBookmark(
        userId: Int,
        courseId: Int,
        skipRemote: Boolean,
        callback: (Error?) -> Unit
    ) {
        // Calls back at once on the caller's thread, with no error.
        if (skipRemote) return callback(null)
        webService.addBookmark(courseId) { response, status ->
            if (response != null) {
                executor.execute {
                    // The stored row takes its id from the backend's answer; the callback runs
                    // only after the insert.
                    db.bookmarksDao().insertOrReplace(response.data.toBookmarkEntity(userId))
                    callback(null)
                }
            } else {
                callback(Error(status))
            }
        }
    }

    /**
     * Loads run on the disk threads side by side; only the latest change's course is posted.
     */
    override fun getCourse(userId: Int, courseId: Int, withContent: Boolean): LiveData<Course?> {
        // Rebuilds the course whenever one of the three stored sources changes.
        return TransformedLiveData3(
            db.coursesDao().getCourse(courseId),
            db.coursesProgressDao().getCourseProgress(userId, courseId),
            db.bookmarksDao().getBookmarkForCourseLiveData(userId, courseId)
        ) { course, progress, _, liveData ->
            executor.execute {
                // A missing course row posts null. Loading runs on the executor because it reads
                // further tables.
                liveData.postValue(course?.let { loadCourse(userId, it, progress, withContent) })
            }
        }
    }

    /**
     * Reads once in the collector's context and emits a single value; unlike getCourse it does not
     * follow later changes.
     */
    override fun getCourseFlow(userId: Int, courseId: Int, withContent: Boolean): Flow<Course?> = flow {
        val course = db.coursesDao().getCourseById(courseId)
        emit(course?.let {
            loadCourse(userId, it, db.coursesProgressDao().getCourseProgressEntity(userId, courseId), withContent)
        })
    }

    /**
     * The course counts as offline when an offline course row exists for its id.
     */
    private fun loadCourse(
        userId: Int,
        course: CourseEntity,
        progress: CourseProgressEntity?,
        withContent: Boolean
    ): Course = processCourseData(
        db,
        userId,
        course,
        progress,
        withContent,
        db.offlineCoursesDao().getOfflineCourseData(course.courseId) != null
    )

    override fun fetchRemoteData(
        userId: Int,
        courseId: Int,
        useCache: Boolean,
        callback: (Error?, Int?) -> Unit
    ) {
        // useCache is handed to the web service; a cached answer arrives as a successful status
        // without a body.
        webService.getCourse(courseId, useCache) { response, status ->
            onCourseResponse(userId, courseId, response, status, callback)
        }
    }

    override fun fetchRemoteDataWithSlug(
        courseSlug: String,
        userId: Int,
        callback: (Error?, Int?) -> Unit
    ) {
        // The course id is unknown until the answer comes, so a cached, bodiless success reports a
        // null id.
        webService.getCourseViaSlug(courseSlug) { response, status ->
            onCourseResponse(userId, null, response, status, callback)
        }
    }

    /**
     * Stores the course, then its confirmed payment and the Play price of a paid course. A cached
     * answer (no body, successful status) keeps what is stored.
     */
    private fun onCourseResponse(
        userId: Int,
        courseId: Int?,
        response: FullCourseResponseDto?,
        status: Status,
        callback: (Error?, Int?) -> Unit
    ) {
        if (response == null) {
            // For example, no body with a successful status gives callback(null, courseId); no
            // body with a failed status gives an Error and a null id.
            return if (status.isSuccessful) callback(null, courseId) else callback(Error(status), null)
        }
        executor.execute {
            // Taken from the answer, so slug lookups also report the numeric id.
            val id = response.data.id
            // The mapper fills its data from the response and saves it. The price below is read
            // back from these fresh rows.
            CourseResponseMapper(userId, db).apply { map(response) }.data.saveToDb(db, userId)
            val price = db.coursesDao().getCoursePrice(id)
            // A null price or amountCents of 0 counts as free and skips both lookups; for example,
            // 1999 cents triggers the payment fetch and the SKU query.
            if ((price?.amountCents ?: 0) > 0) {
                fetchCoursePayment(userId, id)
                // The SKU query runs only when the price carries a Google product id; its result
                // is stored later, on its own.
                price?.googleProductId?.let { sku ->
                    purchasesManager.querySkuDetails(listOf(sku)) { details ->
                        executor.execute {
                            // Null details store an empty list, which changes nothing.
                            db.skuDetailsDao().insertOrReplace(details.orEmpty().map { it.toSkuDetailsEntity() })
                        }
                    }
                }
            }
            // Does not wait for the payment or SKU results, which may land after the caller has
            // moved on.
            callback(null, id)
        }
    }

    private fun fetchCoursePayment(userId: Int, courseId: Int) {
        // An answer without a body stores nothing and reports nothing.
        webService.getCoursePayment(courseId) { response, _ ->
            val payment = response?.data ?: return@getCoursePayment
            executor.execute {
                db.coursePaymentStatusesDao().insertOrReplace(payment.toPaymentStatusEntity(userId, courseId))
            }
        }
    }

    /**
     * The DAO takes a list of ids; here it holds only this course's.
     */
    override fun queryCourseProgress(userId: Int, courseId: Int): List<CourseProgressEntity>? =
        db.coursesProgressDao().getCourseProgresses(userId, listOf(courseId))

    /**
     * Only a payment the backend reports PAID counts; a pending or cancelled one leaves the course
     * unpaid.
     */
    override fun getCoursePaymentStatus(userId: Int, courseId: Int): CoursePaymentStatusEntity? =
        db.coursePaymentStatusesDao().getPaymentStatus(userId, courseId)?.takeIf { it.status == PaymentStatus.PAID }

    /**
     * The contents callback runs on an executor thread.
     */
    override fun getUnknownContents(courseId: Int, contents: (List<UnknownContent>) -> Unit) {
        executor.execute { contents(db.unknownContentsDao().getCourseUnknownContents(courseId)) }
    }

    override fun getCoursePaymentStatusLiveData(userId: Int, courseId: Int): LiveData<CoursePaymentStatusEntity?> =
        db.coursePaymentStatusesDao().getPaymentStatusLiveData(userId, courseId)

    override fun updateLocalQuizAttempts(quizAttemptsDto: QuizAttemptsRequestDto) {
        val attempts = quizAttemptsDto.quizAttemptsDataDto
        // The DTO's user id is converted with toInt to match the local key. Without a local
        // attempt row, nothing is written.
        val userId = attempts.userId.toInt()
        val local = db.quizAttempts().getQuizAttempt(attempts.courseStepId, userId) ?: return
        // Only the attempt count and last attempt time change; every other field is copied from
        // the stored row.
        db.quizAttempts().insertOrReplace(
            listOf(local.copy(attempts = attempts.attempts, lastAttemptTime = attempts.lastAttempts))
        )
    }

    /**
     * The backend kept the attempts it was asked to delete; locally they start over all the same.
     */
    override fun updateLocalQuizAttemptsFromFailureToDelete(courseStepId: Int, userId: Int) {
        // With no stored row this does nothing; otherwise only the attempt count drops to 0.
        val local = db.quizAttempts().getQuizAttempt(courseStepId, userId) ?: return
        db.quizAttempts().insertOrReplace(listOf(local.copy(attempts = 0)))
    }

    /**
     * Blocks on the web service's Boolean answer. When it reports false, the local row takes the
     * values that were sent.
     */
    override fun createOrUpdateQuizAttemptsRemoteData(quizAttemptsDto: QuizAttemptsRequestDto): Boolean =
        webService.createOrUpdateQuizAttempts(quizAttemptsDto).also { stored ->
            if (!stored) updateLocalQuizAttempts(quizAttemptsDto)
        }

    override fun fetchQuizAttemptsRemoteData(courseId: Int, userId: Int, callback: (Error?) -> Unit) {
        // A null body reports the status as an error. Otherwise the mapper extracts the quiz
        // attempts, which are inserted before the callback runs on an executor thread.
        webService.getQuizAttempts(courseId, userId) { response, status ->
            if (response == null) return@getQuizAttempts callback(Error(status))
            executor.execute {
                db.quizAttempts().insertOrReplace(
                    CourseResponseMapper(userId, db).apply { map(response) }.data.quizAttempts
                )
                callback(null)
            }
        }
    }
}

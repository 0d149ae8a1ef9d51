/*
 * Contract for course data. It mixes blocking lookups that return entities or null, LiveData and
 * Flow streams for watching a course, and callback-based remote calls that report an Error or
 * null. It also covers bookmarks, payment status and quiz attempts kept both locally and remotely.
 */
package com.lannetor.repositories

import androidx.lifecycle.LiveData
import com.lannetor.data.models.bo.courses.Course
import com.lannetor.data.models.bo.courses.lessons.steps.content.UnknownContent
import com.lannetor.data.models.dto.courses.attributes.PriceDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizAttemptsRequestDto
import com.lannetor.data.models.entities.courses.CourseEntity
import com.lannetor.data.models.entities.courses.CoursePaymentStatusEntity
import com.lannetor.data.models.entities.courses.bookmarks.BookmarkEntity
import com.lannetor.data.models.entities.progresses.CourseProgressEntity
import com.lannetor.utils.SingleLiveEvent
import kotlinx.coroutines.flow.Flow

interface CourseRepository {
    /**
     * Blocking call; the result is nullable, so callers must handle null. withContent defaults to
     * true.
     */
    fun getCourseById(userId: Int, courseId: Int, withContent: Boolean = true): CourseEntity?

    fun enrollCourse(userId: Int, course: Course): SingleLiveEvent<Unit>

    fun getCoursePrice(courseId: Int): PriceDto?

    fun removeBookmark(
        bookmarkId: Int,
        userId: Int,
        courseId: Int,
        skipRemote: Boolean = false,
        callback: (Error?) -> Unit
    )

    fun bookmarkedStatus(userId: Int, courseId: Int): LiveData<BookmarkEntity?>

    /**
     * skipRemote defaults to false, so by default the bookmark change is also meant to reach the
     * server; the outcome comes back through callback.
     */
    fun addAsBookmark(
        userId: Int,
        courseId: Int,
        skipRemote: Boolean = false,
        callback: (Error?) -> Unit
    )

    /**
     * Same course as getCourseFlow, but as LiveData; withContent defaults to true here too.
     */
    fun getCourse(userId: Int, courseId: Int, withContent: Boolean = true): LiveData<Course?>

    fun getCourseFlow(userId: Int, courseId: Int, withContent: Boolean = true): Flow<Course?>

    /**
     * The callback gets an Error or null together with an Int.
     */
    fun fetchRemoteData(
        userId: Int,
        courseId: Int,
        useCache: Boolean,
        callback: (Error?, Int?) -> Unit
    )

    /**
     * Same callback shape as fetchRemoteData, but the course is found by its slug rather than its
     * id.
     */
    fun fetchRemoteDataWithSlug(
        courseSlug: String,
        userId: Int,
        callback: (Error?, Int?) -> Unit
    )

    fun queryCourseProgress(userId: Int, courseId: Int): List<CourseProgressEntity>?

    fun getCoursePaymentStatus(userId: Int, courseId: Int): CoursePaymentStatusEntity?

    fun getUnknownContents(courseId: Int, contents: (List<UnknownContent>) -> Unit)

    fun getCoursePaymentStatusLiveData(userId: Int, courseId: Int): LiveData<CoursePaymentStatusEntity?>

    fun updateLocalQuizAttempts(quizAttemptsDto: QuizAttemptsRequestDto)

    fun updateLocalQuizAttemptsFromFailureToDelete(courseStepId: Int, userId: Int)

    /**
     * Unlike the other remote calls, this returns its outcome as a Boolean instead of a callback.
     */
    fun createOrUpdateQuizAttemptsRemoteData(quizAttemptsDto: QuizAttemptsRequestDto): Boolean

    fun fetchQuizAttemptsRemoteData(courseId: Int, userId: Int, callback: (Error?) -> Unit)
}

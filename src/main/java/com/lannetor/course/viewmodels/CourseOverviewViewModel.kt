/*
 * Backs the course overview's offline and bookmark controls, passing the session's user id to the
 * repositories on each call. The offline state of each course is cached as one LiveData, fed by a
 * coroutine that collects the repository's flow. Bookmark changes report failure through a
 * one-shot event.
 */
package com.lannetor.course.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.downloader.Error
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.entities.courses.bookmarks.BookmarkEntity
import com.lannetor.repositories.CourseRepository
import com.lannetor.repositories.OfflineCoursesRepository
import com.lannetor.utils.SingleLiveEvent
import com.lannetor.views.ProgressState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CourseOverviewViewModel(
    private val sessionHolder: SessionHolder,
    private val courseRepository: CourseRepository,
    private val offlineCoursesRepository: OfflineCoursesRepository
) : ViewModel() {

    /**
     * There is one LiveData per course id, so repeated calls share it and start only one
     * collector.
     */
    private val offlineStates = mutableMapOf<Int, MutableLiveData<ProgressState>>()

    /** The course's offline download state, followed while the view model lives. */
    fun offlineState(courseId: Int): LiveData<ProgressState> = offlineStates.getOrPut(courseId) {
        MutableLiveData<ProgressState>().also { state ->
            viewModelScope.launch {
                // The flow runs upstream on the IO dispatcher while values are set in
                // viewModelScope. Collection ends when the view model is cleared.
                offlineCoursesRepository.courseState(sessionHolder.getUserId(), courseId)
                    .flowOn(Dispatchers.IO)
                    .collect { state.value = it }
            }
        }
    }

    fun offlineError(courseId: Int): LiveData<Error?> = offlineCoursesRepository.downloadError(courseId)

    fun saveOffline(courseId: Int) = offlineCoursesRepository.saveCourse(sessionHolder.getUserId(), courseId)

    fun removeOffline(courseId: Int) = offlineCoursesRepository.removeCourse(sessionHolder.getUserId(), courseId)

    /** Fires when adding or removing the bookmark failed. */
    val bookmarkFailed = SingleLiveEvent<Unit>()

    fun bookmark(courseId: Int): LiveData<BookmarkEntity?> =
        courseRepository.bookmarkedStatus(sessionHolder.getUserId(), courseId)

    fun toggleBookmark(courseId: Int, bookmark: BookmarkEntity?) {
        // Only failures are reported, and a null error does nothing. postValue lets the callback
        // fire from any thread.
        val callback = { error: com.lannetor.repositories.Error? ->
            if (error != null) bookmarkFailed.postValue(Unit)
        }
        val userId = sessionHolder.getUserId()
        // A null bookmark means there is none, so the toggle adds one; otherwise it removes the
        // given bookmarkId.
        if (bookmark == null) {
            courseRepository.addAsBookmark(userId, courseId, callback = callback)
        } else {
            courseRepository.removeBookmark(bookmark.bookmarkId, userId, courseId, callback = callback)
        }
    }
}

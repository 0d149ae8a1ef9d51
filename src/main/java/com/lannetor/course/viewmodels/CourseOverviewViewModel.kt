package com.lannetor.course.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.entities.courses.bookmarks.BookmarkEntity
import com.lannetor.repositories.CourseRepository
import com.lannetor.utils.SingleLiveEvent

class CourseOverviewViewModel(
    private val sessionHolder: SessionHolder,
    private val courseRepository: CourseRepository
) : ViewModel() {

    /** Fires when adding or removing the bookmark failed. */
    val bookmarkFailed = SingleLiveEvent<Unit>()

    fun bookmark(courseId: Int): LiveData<BookmarkEntity?> =
        courseRepository.bookmarkedStatus(sessionHolder.getUserId(), courseId)

    fun toggleBookmark(courseId: Int, bookmark: BookmarkEntity?) {
        val callback = { error: com.lannetor.repositories.Error? ->
            if (error != null) bookmarkFailed.postValue(Unit)
        }
        val userId = sessionHolder.getUserId()
        if (bookmark == null) {
            courseRepository.addAsBookmark(userId, courseId, callback = callback)
        } else {
            courseRepository.removeBookmark(bookmark.bookmarkId, userId, courseId, callback = callback)
        }
    }
}

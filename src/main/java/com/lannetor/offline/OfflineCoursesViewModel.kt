/*
 * Keeps the signed-in user's saved courses in a LiveData by collecting the repository's flow in
 * viewModelScope from init. The upstream work runs on Dispatchers.IO, while collection stays on
 * the scope's main dispatcher. Collection stops when the view model is cleared. removeCourse
 * passes straight to the repository for the same user.
 */
package com.lannetor.offline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannetor.cache.downloader.FileDownloadManager
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.offline.OfflineCourse
import com.lannetor.repositories.OfflineCoursesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The signed-in user's saved courses, kept up to date while the view model lives.
 */
class OfflineCoursesViewModel(
    private val session: SessionHolder,
    private val offlineCoursesRepository: OfflineCoursesRepository,
    private val fileDownloadManager: FileDownloadManager
) : ViewModel() {

    private val coursesLiveData = MutableLiveData<List<OfflineCourse>>()

    val courses: LiveData<List<OfflineCourse>>
        get() = coursesLiveData

    init {
        // viewModelScope collects on the main thread, which is why coursesLiveData.value can be
        // assigned directly.
        viewModelScope.launch {
            // The user id is read once, when the view model is created.
            offlineCoursesRepository.offlineCourses(session.getUserId())
                .flowOn(Dispatchers.IO)
                .collect { coursesLiveData.value = it }
        }
    }

    /** Stops the course's downloads and removes it with its files. */
    fun removeCourse(courseId: Int) =
        offlineCoursesRepository.removeCourse(session.getUserId(), courseId)
}

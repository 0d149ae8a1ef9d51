package com.lannetor.repositories

import androidx.lifecycle.LiveData
import com.downloader.Error
import com.lannetor.data.models.bo.offline.OfflineCourse
import com.lannetor.data.models.entities.downloading.DownloadingFileEntity
import com.lannetor.views.ProgressState
import kotlinx.coroutines.flow.Flow

interface OfflineCoursesRepository {
    /**
     * The user's saved courses, newest first, each with its download state; emits on every change.
     */
    fun offlineCourses(userId: Int): Flow<List<OfflineCourse>>

    /**
     * The files of the given download groups; emits on every change of the downloading files.
     */
    fun downloadingStatuses(groupIds: List<Int>): Flow<List<DownloadingFileEntity>>

    /**
     * The download state of one course saved by the user (NotDownloaded when not saved).
     */
    fun courseState(userId: Int, courseId: Int): Flow<ProgressState>

    /**
     * Saves the stored course for offline use and downloads the files its steps name.
     */
    fun saveCourse(userId: Int, courseId: Int)

    /**
     * Stops the course's downloads and removes it and its files; [callback] runs on the main thread.
     */
    fun removeCourse(userId: Int, courseId: Int, callback: () -> Unit = {})

    /**
     * The last error of the course's downloads.
     */
    fun downloadError(courseId: Int): LiveData<Error?>
}

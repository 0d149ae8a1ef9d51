package com.lannetor.repositories

import com.lannetor.data.models.bo.offline.OfflineCourse
import com.lannetor.data.models.entities.downloading.DownloadingFileEntity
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
}

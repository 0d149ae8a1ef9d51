package com.lannetor.repositories

import com.lannetor.cache.downloader.FileDownloadManager
import com.lannetor.cloudinary.CloudinaryHelper
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.offline.OfflineCourse
import com.lannetor.data.models.entities.downloading.DownloadingFileEntity
import com.lannetor.data.models.entities.offline.OfflineCourseEntity
import com.lannetor.network.ApiUrls
import com.lannetor.network.downloader.models.DownloadingGroup
import com.lannetor.utils.preferences.PreferencesManager
import com.lannetor.views.ProgressState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import java.util.concurrent.Executor

/**
 * Saved courses and their downloads. A course's files form the download group of its course id.
 */
internal class OfflineCoursesRepositoryImpl(
    private val db: LannetorDb,
    private val fileDownloadManager: FileDownloadManager,
    private val cloudinaryHelper: CloudinaryHelper,
    private val executor: Executor,
    private val preferencesManager: PreferencesManager,
    private val scormRepository: ScormRepository,
    private val endpoints: ApiUrls,
    private val sessionHolder: SessionHolder
) : OfflineCoursesRepository {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun offlineCourses(userId: Int): Flow<List<OfflineCourse>> =
        db.offlineCoursesDao().getOfflineCoursesFlow(userId).flatMapLatest { saved ->
            downloadingStatuses(saved.map { it.courseId }).map { files -> toOfflineCourses(saved, files) }
        }

    override fun downloadingStatuses(groupIds: List<Int>): Flow<List<DownloadingFileEntity>> =
        db.downloadingFilesDao().getFilesFlow(groupIds)

    /**
     * Runs on the collector's thread, which must not be the main one (the courses are read here).
     */
    private fun toOfflineCourses(
        saved: List<OfflineCourseEntity>,
        files: List<DownloadingFileEntity>
    ): List<OfflineCourse> {
        val courses = db.coursesDao().getCourses(saved.map { it.courseId }).associateBy { it.courseId }
        return saved.mapNotNull { entity ->
            val course = courses[entity.courseId] ?: return@mapNotNull null
            val group = DownloadingGroup(entity.courseId, files.filter { it.groupId == entity.courseId })
            OfflineCourse(
                courseId = course.courseId,
                title = course.title,
                image = course.image,
                organization = course.organization,
                authors = course.authors,
                size = group.items.sumOf { it.total },
                downloadState = if (group.isCompleted()) {
                    ProgressState.Downloaded
                } else {
                    ProgressState.Downloading(group.calculateProgress().toFloat())
                },
                scormStepTitle = course.scormStepTitle
            )
        }
    }
}

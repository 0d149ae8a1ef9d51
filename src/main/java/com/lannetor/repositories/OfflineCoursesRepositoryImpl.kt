/*
 * Manages saved courses and their file downloads. Saving builds the course with its content and
 * collects the files its steps and any SCORM package need. It hands them to the download manager
 * as one group keyed by the course id, waits for the files to be recorded, and then stores the
 * saved row. The flows join saved rows with downloading-file rows, so a change to either emits a
 * new list or state. Removing cancels the group first and deletes rows only once cancelling
 * reports back.
 */
package com.lannetor.repositories

import androidx.lifecycle.LiveData
import com.downloader.Error
import com.lannetor.cache.AudioCache
import com.lannetor.cache.CacheType
import com.lannetor.cache.VideoStepCache
import com.lannetor.cache.downloader.FileDownloadManager
import com.lannetor.cloudinary.CloudinaryHelper
import com.lannetor.cloudinary.Mp4Quality
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.courses.Course
import com.lannetor.data.models.bo.courses.lessons.steps.TextStep
import com.lannetor.data.models.bo.courses.lessons.steps.VideoStep
import com.lannetor.data.models.bo.courses.lessons.steps.content.AttachmentContent
import com.lannetor.data.models.bo.courses.lessons.steps.content.AudioContent
import com.lannetor.data.models.bo.courses.lessons.steps.content.VideoContent
import com.lannetor.data.models.bo.offline.OfflineCourse
import com.lannetor.data.models.entities.downloading.DownloadingFileEntity
import com.lannetor.data.models.entities.offline.OfflineCourseEntity
import com.lannetor.network.ApiUrls
import com.lannetor.network.downloader.GroupItem
import com.lannetor.network.downloader.models.DownloadingGroup
import com.lannetor.repositories.helpers.processCourseData
import com.lannetor.scorm.data.ScormRepository
import com.lannetor.utils.preferences.PreferencesManager
import com.lannetor.views.ProgressState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.joda.time.DateTime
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

    /**
     * When the saved list changes, the previous file query is dropped for one over the new ids;
     * for example, saving a third course swaps a two-id query for a three-id one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun offlineCourses(userId: Int): Flow<List<OfflineCourse>> =
        db.offlineCoursesDao().getOfflineCoursesFlow(userId).flatMapLatest { saved ->
            downloadingStatuses(saved.map { it.courseId }).map { files -> toOfflineCourses(saved, files) }
        }

    override fun downloadingStatuses(groupIds: List<Int>): Flow<List<DownloadingFileEntity>> =
        db.downloadingFilesDao().getFilesFlow(groupIds)

    /**
     * A course this user has not saved is NotDownloaded whatever files exist. Once saved, its
     * state comes from its group's files.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun courseState(userId: Int, courseId: Int): Flow<ProgressState> =
        db.offlineCoursesDao().getOfflineCoursesFlow(userId).flatMapLatest { saved ->
            if (saved.none { it.courseId == courseId }) flowOf(ProgressState.NotDownloaded)
            else downloadingStatuses(listOf(courseId)).map { DownloadingGroup(courseId, it).toProgressState() }
        }

    /**
     * The course is listed as saved once its files are recorded, so a saved course with no files
     * has nothing left to download.
     */
    override fun saveCourse(userId: Int, courseId: Int) {
        executor.execute {
            // A course missing from the local database is neither downloaded nor saved.
            val entity = db.coursesDao().getCourseById(courseId) ?: return@execute
            val progress = db.coursesProgressDao().getCourseProgressEntity(userId, courseId)
            // Built with content and flagged offline, so the steps carry the content that
            // downloadItems reads.
            val course = processCourseData(db, userId, entity, progress, true, true)
            // SCORM files are added only for courses with a SCORM step.
            val items = downloadItems(course) +
                if (course.scormStepTitle != null) scormRepository.getDownloadItems(courseId) else emptySet()
            if (items.isNotEmpty()) {
                fileDownloadManager.downloadGroup(courseId, items)
                // Holds the executor thread until the group's first file rows appear or 60 seconds
                // pass. A timeout yields null and saving goes on all the same.
                runBlocking {
                    withTimeoutOrNull(RECORDING_TIMEOUT_MS) { downloadingStatuses(listOf(courseId)).first { it.isNotEmpty() } }
                }
            }
            // Saving again replaces the row with a new save time.
            db.offlineCoursesDao().insertOrReplace(listOf(OfflineCourseEntity(courseId, userId, DateTime.now())))
        }
    }

    override fun removeCourse(userId: Int, courseId: Int, callback: () -> Unit) {
        // Rows are deleted only after the download manager reports the group cancelled.
        fileDownloadManager.cancelGroup(courseId) {
            executor.execute {
                db.offlineCoursesDao().delete(courseId, userId)
                // The course row outlives the offline row, so it still tells whether SCORM files
                // must go too.
                if (db.coursesDao().getCourseById(courseId)?.scormStepTitle != null) {
                    scormRepository.removeCourse(courseId)
                }
            }
            // Runs right after the delete is queued, before it finishes.
            callback()
        }
    }

    override fun downloadError(courseId: Int): LiveData<Error?> = fileDownloadManager.getGroupError(courseId)

    /**
     * The files the steps play or open offline, under the names their readers look for: videos
     * and audio by course, lesson and step, PDF attachments by file name.
     */
    private fun downloadItems(course: Course): Set<GroupItem> {
        // Read once per call, so every video and audio file of a course uses the same quality.
        val quality = offlineQuality()
        val id = course.courseId
        // Null lessons give an empty set. Steps other than video and text contribute no files.
        return course.lessons.orEmpty().flatMap { it.steps }.flatMap { step ->
            when (step) {
                is VideoStep -> listOf(
                    GroupItem(
                        cloudinaryHelper.getVideoUrl(step.videoUrl, quality),
                        VideoStepCache(id, step.lessonIndex, step.index, step.videoUrl).customFileName,
                        id,
                        CacheType.VIDEO
                    )
                )
                is TextStep -> step.content.mapNotNull { content ->
                    when (content) {
                        is VideoContent -> GroupItem(
                            cloudinaryHelper.getVideoUrl(content.url, quality),
                            VideoStepCache(id, content.lessonIndex, content.stepIndex, content.url).customFileName,
                            id,
                            CacheType.VIDEO
                        )
                        is AudioContent -> GroupItem(
                            cloudinaryHelper.getVideoUrl(content.url, quality),
                            AudioCache(id, content.lessonIndex, content.stepIndex, content.url).getFileName(),
                            id,
                            CacheType.AUDIO
                        )
                        is AttachmentContent -> if (content.fileName.endsWith(PDF_EXTENSION, ignoreCase = true)) {
                            // The extension check ignores case, so "Notes.PDF" is downloaded and
                            // "notes.docx" is not. PDFs use the raw file URL rather than a video
                            // URL.
                            GroupItem(cloudinaryHelper.getRawFileUrl().generate(content.url), content.fileName, id, CacheType.PDF)
                        } else null
                        else -> null
                    }
                }
                else -> emptyList()
            }
        }.toSet()
    }

    /** The offline video quality chosen in the app settings, as one of the server's qualities. */
    private fun offlineQuality(): Mp4Quality {
        val chosen = preferencesManager.getAppSettings()?.videoOfflineMetaData
        val qualities = preferencesManager.getSettings()?.videoQuality
        return when {
            // For example, a chosen value equal to qualities.low gives LOW. A missing setting, or
            // a value matching neither low nor high, gives STANDARD.
            chosen == null || qualities == null -> Mp4Quality.STANDARD
            chosen == qualities.low -> Mp4Quality.LOW
            chosen == qualities.high -> Mp4Quality.HIGH
            else -> Mp4Quality.STANDARD
        }
    }

    /**
     * Runs on the collector's thread, which must not be the main one (the courses are read here).
     */
    private fun toOfflineCourses(
        saved: List<OfflineCourseEntity>,
        files: List<DownloadingFileEntity>
    ): List<OfflineCourse> {
        // Fetched in one query. Saved rows whose course row is gone are dropped from the list.
        val courses = db.coursesDao().getCourses(saved.map { it.courseId }).associateBy { it.courseId }
        return saved.mapNotNull { entity ->
            val course = courses[entity.courseId] ?: return@mapNotNull null
            // The flow carries the files of every saved course, so each course keeps only those of
            // its own group.
            val group = DownloadingGroup(entity.courseId, files.filter { it.groupId == entity.courseId })
            // size adds up the group's item totals; for example, 10 MB and 5 MB give 15 MB.
            OfflineCourse(
                courseId = course.courseId,
                title = course.title,
                image = course.image,
                organization = course.organization,
                authors = course.authors,
                size = group.items.sumOf { it.total },
                downloadState = group.toProgressState(),
                scormStepTitle = course.scormStepTitle
            )
        }
    }

    /**
     * A group not yet complete reports calculateProgress as a Float.
     */
    private fun DownloadingGroup.toProgressState(): ProgressState =
        if (isCompleted()) ProgressState.Downloaded else ProgressState.Downloading(calculateProgress().toFloat())

    private companion object {
        const val PDF_EXTENSION = ".pdf"
        // Upper bound on how long saveCourse waits for the file rows.
        const val RECORDING_TIMEOUT_MS = 60_000L
    }
}

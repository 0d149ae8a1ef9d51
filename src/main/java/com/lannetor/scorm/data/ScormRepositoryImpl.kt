package com.lannetor.scorm.data

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Observer
import com.downloader.Error
import com.lannetor.cache.CacheType
import com.lannetor.cache.CacheUtils
import com.lannetor.cache.downloader.FileDownloadManager
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.dto.CourseIdObject
import com.lannetor.data.models.entities.courses.DefaultPlayerConfigurationEntity
import com.lannetor.data.models.entities.courses.UserPlayerConfigurationEntity
import com.lannetor.data.models.entities.downloading.DownloadingFileEntity
import com.lannetor.data.models.entities.progresses.ScormProgressEntity
import com.lannetor.network.ApiUrls
import com.lannetor.network.downloader.GroupItem
import com.lannetor.network.downloader.models.DownloadingGroup
import com.lannetor.network.webservice.Webservice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipInputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The player zip is shared by all courses and unpacked to SCORM_PLAYER/player; a course's zip is
 * unpacked to SCORM_COURSE/course_<id>. The zips are downloaded in the course's download group.
 */
internal class ScormRepositoryImpl(
    private val apiUrls: ApiUrls,
    private val fileDownloadManager: FileDownloadManager,
    private val db: LannetorDb,
    private val context: Context,
    private val webservice: Webservice,
    private val auth: SessionHolder,
    private val scormProgressSync: ScormProgressSync
) : ScormRepository {

    /** Registration id of each prepared course, for the results its player reports. */
    private val registrations = ConcurrentHashMap<Int, String>()

    override suspend fun prepare(courseId: Int): String {
        val launchUrl = withContext(Dispatchers.IO) { configure(courseId) }
        val playerZip = CacheUtils.getFile(context, CacheType.SCORM_PLAYER, PLAYER_ZIP)
        val courseZip = CacheUtils.getFile(context, CacheType.SCORM_COURSE, courseZipName(courseId))
        if (!playerZip.exists() || !courseZip.exists()) {
            val missing = withContext(Dispatchers.IO) { getDownloadItems(courseId) }
                .filterNot { CacheUtils.getFile(context, it.type, it.fileName).exists() }
            download(courseId, missing)
        }
        return withContext(Dispatchers.IO) {
            val playerDir = unzip(playerZip, File(playerZip.parentFile, "player"))
            val courseDir = unzip(courseZip, courseDir(courseId))
            val coursePage = Uri.fromFile(File(courseDir, launchPage(courseDir))).toString()
            "${Uri.fromFile(playerDir)}/$launchUrl?course=${Uri.encode(coursePage)}"
        }
    }

    /** Registers the user and stores the configurations; returns the player's launch page. */
    private fun configure(courseId: Int): String {
        val userId = auth.getUserId()
        val registration = webservice.scormRegistration(CourseIdObject(courseId, userId.toString()))
            ?.data?.scormRegistrationId ?: throw IOException("The course could not be registered.")
        registrations[courseId] = registration
        val player = webservice.fetchPlayerConfigurationsFromEngine(userId, courseId, false)
            ?: throw IOException("No player configuration.")
        val plain = webservice.fetchPlainConfigurationsFromEngine(userId, courseId)
            ?: throw IOException("No plain configuration.")
        db.defaultPlayerConfigurationDao().insertOrReplace(listOf(DefaultPlayerConfigurationEntity(courseId, plain.legacyData)))
        db.userPlayerConfigurationDao().insertOrReplace(
            listOf(UserPlayerConfigurationEntity(userId, courseId, plain.courseVersion, 0, plain.legacyData))
        )
        return player.launchUrl
    }

    /** Downloads the items in the course's group; returns when all are on disk, throws on an error. */
    private suspend fun download(groupId: Int, items: List<GroupItem>) {
        if (items.isEmpty()) return
        val names = items.map { it.fileName }
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine<Unit> { continuation ->
                // Starting the group drops its earlier error, so the error is looked up after.
                fileDownloadManager.downloadGroup(groupId, items.toSet())
                val status = fileDownloadManager.getGroupStatus(groupId)
                val error = fileDownloadManager.getGroupError(groupId)
                lateinit var statusObserver: Observer<DownloadingGroup?>
                lateinit var errorObserver: Observer<Error?>
                fun finish(failure: Error?) {
                    status.removeObserver(statusObserver)
                    error.removeObserver(errorObserver)
                    if (!continuation.isActive) return
                    if (failure == null) continuation.resume(Unit)
                    else continuation.resumeWithException(IOException(failure.toString()))
                }
                statusObserver = Observer { group ->
                    val pending = group?.items.orEmpty()
                        .any { it.fileName in names && it.state != DownloadingFileEntity.State.DOWNLOADED }
                    if (!pending && items.all { CacheUtils.getFile(context, it.type, it.fileName).exists() }) finish(null)
                }
                errorObserver = Observer { if (it != null) finish(it) }
                status.observeForever(statusObserver)
                error.observeForever(errorObserver)
                continuation.invokeOnCancellation {
                    status.removeObserver(statusObserver)
                    error.removeObserver(errorObserver)
                }
            }
        }
    }

    /** Unpacks [zip] into [dir] unless that was done before. */
    private fun unzip(zip: File, dir: File): File {
        if (dir.isDirectory) return dir
        val root = dir.canonicalPath + File.separator
        try {
            ZipInputStream(zip.inputStream().buffered()).use { input ->
                generateSequence { input.nextEntry }.forEach { entry ->
                    val file = File(dir, entry.name)
                    if (!file.canonicalPath.startsWith(root)) throw IOException("Bad zip entry ${entry.name}")
                    if (entry.isDirectory) {
                        file.mkdirs()
                    } else {
                        file.parentFile?.mkdirs()
                        file.outputStream().use { input.copyTo(it) }
                    }
                }
            }
        } catch (e: IOException) {
            dir.deleteRecursively()
            zip.delete()
            throw e
        }
        return dir
    }

    /** The href of the package's first resource in its imsmanifest.xml. */
    private fun launchPage(courseDir: File): String {
        val manifest = File(courseDir, "imsmanifest.xml")
        if (!manifest.exists()) throw IOException("The course package has no imsmanifest.xml.")
        return RESOURCE_HREF.find(manifest.readText())?.groupValues?.get(1)
            ?: throw IOException("The course package names no launch page.")
    }

    override fun saveProgress(courseId: Int, runtimeXml: String) {
        val registration = registrations[courseId] ?: return
        db.scormProgressDao().insertOrReplace(
            listOf(ScormProgressEntity(registration, null, courseId, auth.getUserId(), runtimeXml))
        )
        scormProgressSync.sync()
    }

    override fun getDownloadItems(courseId: Int): Set<GroupItem> {
        val player = webservice.fetchZipFile(PLAYER_ZIP)?.url ?: return emptySet()
        val course = webservice.fetchScormCourseZip(courseId)?.url ?: return emptySet()
        return setOf(
            GroupItem(absolute(player), PLAYER_ZIP, courseId, CacheType.SCORM_PLAYER),
            GroupItem(absolute(course), courseZipName(courseId), courseId, CacheType.SCORM_COURSE)
        )
    }

    private fun absolute(url: String) = if (url.startsWith("/")) apiUrls.baseUrl + url else url

    override fun removeCourse(courseId: Int) {
        CacheUtils.getFile(context, CacheType.SCORM_COURSE, courseZipName(courseId)).delete()
        courseDir(courseId).deleteRecursively()
    }

    private fun courseZipName(courseId: Int) = "course_$courseId.zip"

    private fun courseDir(courseId: Int) = CacheUtils.getFile(context, CacheType.SCORM_COURSE, "course_$courseId")

    companion object {
        /** The backend's key of the player zip, also its file name in the cache. */
        const val PLAYER_ZIP = "scorm_player.zip"
        private val RESOURCE_HREF = Regex("<resource\\b[^>]*\\bhref=\"([^\"]+)\"")
    }
}

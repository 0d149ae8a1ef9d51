/*
 * Runs startup work for the main screen: fetching server settings, moving files downloaded through
 * Fetch into the database once, and starting sync. fetchSettings posts the response status to
 * settingsStatus. On success it saves the settings and seeds default app settings only if none
 * exist yet. The migration is guarded by a preference flag. The flag is set only after a non-empty
 * file map has been processed, so an empty result lets the migration run again on a later call.
 * Database inserts run on the diskIo executor.
 */
package com.lannetor

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.downloader.utils.Utils
import com.lannetor.cache.CacheType
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.AppSettingsChoices
import com.lannetor.data.models.entities.downloading.DownloadingFileEntity
import com.lannetor.network.downloader.FetchDownloadManager
import com.lannetor.network.webservice.Webservice
import com.lannetor.repositories.SyncRepository
import com.lannetor.repositories.WorkStatusRepository
import com.lannetor.repositories.Workers
import com.lannetor.utils.preferences.PreferencesManager
import com.lannetor.workers.SyncWorker
import org.joda.time.DateTime
import java.util.concurrent.Executor

class MainActivityViewModel(
    private val webservice: Webservice,
    private val preferences: PreferencesManager,
    val db: LannetorDb,
    private val diskIo: Executor,
    private val syncRepository: SyncRepository,
    val workerStatusRepository: WorkStatusRepository
) : ViewModel() {

    /** The status code of the last settings request (NO_CONNECTION and MAINTENANCE_MODE among them). */
    val settingsStatus = MutableLiveData<Int>()

    fun fetchSettings() {
        webservice.getSettings { res, status ->
            settingsStatus.postValue(status.rawCode)
            res?.also {
                preferences.saveSettings(res.data)

                // Defaults are written only once, so later user choices are never overwritten.
                // Both quality fields use the response's high video quality.
                if (preferences.getAppSettings() == null) {
                    preferences.saveAppSettings(
                        AppSettingsChoices(
                            true,
                            "Auto",
                            it.data.videoQuality.high,
                            true,
                            "Auto",
                            it.data.videoQuality.high
                        )
                    )
                }
            }
        }
    }

    // Copies files already downloaded through Fetch into the downloading files table, once
    fun migrateDownloadedFiles(context: Context) {
        if (preferences.getOfflineMigration2()) return
        val fetch = FetchDownloadManager(context)
        fetch.getFetchFiles { files ->
            if (files.isNotEmpty()) {
                val all = mutableListOf<DownloadingFileEntity>()
                // Each key becomes the groupId of its files.
                for (i in files.keys) {
                    files[i]?.forEach {
                        val url: String = it.url
                        // For example, a file URI with path /storage/app/img/a.jpg gives
                        // "storage/app/img" with no leading slash, and fileName "a.jpg".
                        val dir: String = getDir(it.fileUri)
                        val fileName: String = it.fileUri.lastPathSegment!!
                        // loaded and total are both set to the downloaded byte count, so the entry
                        // reads as complete. downloadId is derived from url, dir and fileName, so
                        // a repeated entry replaces the earlier one.
                        val item = DownloadingFileEntity(
                            downloadId = Utils.getUniqueId(url, dir, fileName),
                            groupId = i,
                            url = url,
                            fileName = fileName,
                            path = dir,
                            loaded = it.downloaded,
                            total = it.downloaded,
                            state = DownloadingFileEntity.State.DOWNLOADED,
                            type = CacheType.IMAGE,
                            createdAt = DateTime.now()
                        )
                        all.add(item)
                    }
                }
                if (all.isNotEmpty()) {
                    diskIo.execute {
                        db.downloadingFilesDao()
                            .insertOrReplace(all)
                    }
                }
                // Set right away, before the asynchronous insert has finished.
                preferences.saveOfflineMigration2(true)
            }
        }
    }

    /**
     * Needs at least one path segment, because the last segment is dropped to get the directory.
     */
    private fun getDir(it: Uri) =
        it.pathSegments.subList(0, it.pathSegments.size - 1).joinToString("/")

    //Sync reports
    fun syncReports() {
        syncRepository.syncCourseSessions()
    }

    fun syncProgress() {
        // Runs SyncWorker once for each entity in the callback result whose id equals the
        // SyncWorker name.
        workerStatusRepository.getWorkerByStatus(false) {
            it.second.second.forEach { entity ->
                if (entity.id == Workers.SyncWorker.name) SyncWorker.run()
            }
        }
    }
}

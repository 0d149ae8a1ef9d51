package com.lannetor.network.downloader

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import com.downloader.Error
import com.downloader.PRDownloader
import com.downloader.Progress
import com.lannetor.cache.CacheType
import com.lannetor.cache.downloader.FileDownloadManager
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.entities.downloading.DownloadingFileEntity
import com.lannetor.network.downloader.models.DownloadingGroup
import com.lannetor.network.downloader.models.DownloadingItem
import com.lannetor.network.downloader.models.createEntity
import com.lannetor.objects.AppExecutors
import com.lannetor.objects.Logger
import com.lannetor.utils.SingleLiveEvent
import com.lannetor.utils.preferences.PreferencesManager
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Downloads files into the cache directories (filesDir/<type>) with PRDownloader. Every file is
 * a row of DownloadingFiles, so a group's progress is read from the database; errors are kept in
 * memory per group.
 */
class PRDownloadManager(
    private val context: Context,
    private val db: LannetorDb,
    private val preferences: PreferencesManager,
    private val session: SessionHolder
) : FileDownloadManager, DownloadingItem.DownloadingItemListener {

    private val active = ConcurrentHashMap<Int, DownloadingItem>()
    /** One event per error: an observer that comes later does not see an error already shown. */
    private val errors = ConcurrentHashMap<Int, SingleLiveEvent<Error?>>()
    private val dao get() = db.downloadingFilesDao()
    /** One thread, so the rows of a file are written in the order its callbacks came. */
    private val writer = Executors.newSingleThreadExecutor()

    override fun getGroupStatus(groupId: Int): LiveData<DownloadingGroup?> {
        val group = Transformations.map(dao.getFilesLiveData(groupId)) { files ->
            if (files.isEmpty()) null else DownloadingGroup(groupId, files)
        }
        // No value until the group's files are recorded.
        return MediatorLiveData<DownloadingGroup?>().apply { addSource(group) { if (it != null) value = it } }
    }

    override fun getGroupError(groupId: Int): LiveData<Error?> =
        errors.getOrPut(groupId) { SingleLiveEvent() }

    override fun getDownloadGroupsWithFileSizes(callback: (Map<Int, Long?>?) -> Unit) {
        writer.execute {
            val sizes = dao.getAllFiles().groupBy { it.groupId }.mapValues { (_, files) ->
                if (files.any { it.total <= 0 }) null else files.sumOf { it.total }
            }
            AppExecutors.mainThread.execute { callback(sizes) }
        }
    }

    override fun download(url: String, fileName: String, groupId: Int, type: CacheType) {
        downloadGroup(groupId, setOf(GroupItem(url, fileName, groupId, type)))
    }

    /**
     * Records every file of the group (sizes from a HEAD request) before starting any, so the
     * group is never complete while files are still missing. Files already downloaded are kept.
     */
    override fun downloadGroup(groupId: Int, items: Set<GroupItem>) {
        writer.execute {
            val known = dao.getAllFiles().associateBy { it.downloadId }
            val toStart = items.map { newItem(it.url, it.fileName, it.groupId, it.type) }.filter { item ->
                val stored = known[item.downloadId]
                !active.containsKey(item.downloadId) &&
                    !(stored?.state == DownloadingFileEntity.State.DOWNLOADED && File(stored.path).exists())
            }
            dao.insertOrReplace(toStart.map { it.createEntity(fileSize(it.url)) })
            if (downloadAllowed()) toStart.forEach(::start) else DownloadingWorker.run()
        }
    }

    override fun cancelGroup(groupId: Int, callback: () -> Unit) {
        active.values.filter { it.groupId == groupId }.forEach {
            active.remove(it.downloadId)
            it.cancel()
        }
        writer.execute {
            dao.getAllFiles().filter { it.groupId == groupId }.forEach { File(it.path).delete() }
            dao.deleteGroup(groupId)
            AppExecutors.mainThread.execute(callback)
        }
    }

    /**
     * Starts again every recorded file that is neither downloaded nor running. Runs off the main
     * thread; false when downloading is not allowed on the present network.
     */
    fun restore(): Boolean {
        if (session.getSession() == null) return true
        if (!downloadAllowed()) return false
        dao.getAllFiles()
            .filter { it.state == DownloadingFileEntity.State.DOWNLOADING && !active.containsKey(it.downloadId) }
            .forEach { start(newItem(it.url, it.fileName, it.groupId, it.type)) }
        return true
    }

    private fun newItem(url: String, fileName: String, groupId: Int, type: CacheType): DownloadingItem {
        val dir = File(context.filesDir, type.directoryName)
        val request = PRDownloader.download(url, dir.absolutePath, fileName).build()
        return DownloadingItem(url, fileName, groupId, context.filesDir, type, this, request)
    }

    private fun start(item: DownloadingItem) {
        active[item.downloadId] = item
        item.start()
    }

    private fun fileSize(url: String): Long = try {
        HttpServiceFactory.create(url).getFileSize(url).execute()
            .takeIf { it.isSuccessful }?.headers()?.get("Content-Length")?.toLongOrNull() ?: 0L
    } catch (e: Exception) {
        Logger.e { "No size for $url: $e" }
        0L
    }

    /** Honours the "download over cellular data" setting. */
    private fun downloadAllowed(): Boolean {
        if (preferences.getAppSettings()?.cellularDataDownload != false) return true
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return true
        return !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    override fun onProgress(groupId: Int, downloadId: Int, progress: Progress) {
        if (!active.containsKey(downloadId)) return
        writer.execute {
            dao.updateProgress(downloadId, progress.currentBytes, progress.totalBytes, DownloadingFileEntity.State.DOWNLOADING)
        }
    }

    override fun onCompleted(groupId: Int, downloadId: Int, type: CacheType) {
        val item = active.remove(downloadId) ?: return
        writer.execute {
            val size = File(File(item.baseDir, type.directoryName), item.filename).length()
            dao.updateProgress(downloadId, size, size, DownloadingFileEntity.State.DOWNLOADED)
        }
    }

    /**
     * A connection error is retried by DownloadingWorker once a network is back; a server error
     * stays until the download is started again.
     */
    override fun onError(url: String, groupId: Int, downloadId: Int, error: Error?) {
        Logger.e { "Download of $url failed: $error" }
        active.remove(downloadId)
        (getGroupError(groupId) as SingleLiveEvent<Error?>).value = error
        if (error?.isConnectionError == true) DownloadingWorker.run()
    }
}

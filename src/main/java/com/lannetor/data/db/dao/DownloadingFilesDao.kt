/*
 * Room DAO for DownloadingFiles rows, grouped by groupId and keyed by downloadId. It offers
 * observable reads through Flow and LiveData, a one-shot read of all rows, progress updates and
 * deletion by group.
 */
package com.lannetor.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.downloading.DownloadingFileEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadingFilesDao : BaseDao<DownloadingFileEntity> {

    /**
     * Room emits a fresh list whenever the DownloadingFiles table changes.
     */
    @Query("SELECT * FROM DownloadingFiles WHERE groupId IN (:groupIds)")
    fun getFilesFlow(groupIds: List<Int>): Flow<List<DownloadingFileEntity>>

    @Query("SELECT * FROM DownloadingFiles WHERE groupId = :groupId")
    fun getFilesLiveData(groupId: Int): LiveData<List<DownloadingFileEntity>>

    @Query("SELECT * FROM DownloadingFiles")
    fun getAllFiles(): List<DownloadingFileEntity>

    /**
     * Writes loaded, total and state together on the row with this downloadId. Nothing changes if
     * the id is unknown, and the Flow and LiveData readers above receive the new values.
     */
    @Query("UPDATE DownloadingFiles SET loaded = :loaded, total = :total, state = :state WHERE downloadId = :downloadId")
    fun updateProgress(downloadId: Int, loaded: Long, total: Long, state: DownloadingFileEntity.State)

    @Query("DELETE FROM DownloadingFiles WHERE groupId = :groupId")
    fun deleteGroup(groupId: Int)
}

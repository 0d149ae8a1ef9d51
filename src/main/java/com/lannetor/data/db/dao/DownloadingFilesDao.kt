package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.downloading.DownloadingFileEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadingFilesDao : BaseDao<DownloadingFileEntity> {

    @Query("SELECT * FROM DownloadingFiles WHERE groupId IN (:groupIds)")
    fun getFilesFlow(groupIds: List<Int>): Flow<List<DownloadingFileEntity>>
}

package com.lannetor.data.db.dao

import androidx.room.Dao
import com.lannetor.data.models.entities.downloading.DownloadingFileEntity

@Dao
interface DownloadingFilesDao : BaseDao<DownloadingFileEntity>

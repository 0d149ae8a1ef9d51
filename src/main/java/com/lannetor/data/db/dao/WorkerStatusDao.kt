package com.lannetor.data.db.dao

import androidx.room.Dao
import com.lannetor.data.models.entities.offline.WorkerStatusEntity

@Dao
interface WorkerStatusDao : BaseDao<WorkerStatusEntity>

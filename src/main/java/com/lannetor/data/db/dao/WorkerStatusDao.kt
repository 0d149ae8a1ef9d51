/*
 * Room DAO for WorkerStatus rows; besides BaseDao's writes, it reads every row whose success flag
 * matches the argument.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.offline.WorkerStatusEntity

@Dao
interface WorkerStatusDao : BaseDao<WorkerStatusEntity> {

    @Query("SELECT * FROM WorkerStatus WHERE success = :success")
    fun getWorkersByStatus(success: Boolean): List<WorkerStatusEntity>
}

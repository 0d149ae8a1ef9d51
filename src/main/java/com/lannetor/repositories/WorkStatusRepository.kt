package com.lannetor.repositories

import com.lannetor.data.models.entities.offline.WorkerStatusEntity

interface WorkStatusRepository {

    fun createOrUpdateWorkerStatus(status: WorkerStatusEntity)

    /**
     * Calls back with (any found, (success, the workers whose last run had that success)).
     */
    fun getWorkerByStatus(
        success: Boolean,
        callback: (Pair<Boolean, Pair<Boolean, List<WorkerStatusEntity>>>) -> Unit
    )
}

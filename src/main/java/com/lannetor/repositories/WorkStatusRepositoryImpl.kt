package com.lannetor.repositories

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.entities.offline.WorkerStatusEntity
import java.util.concurrent.Executor

/**
 * Keeps each worker's last result in the WorkerStatus table. Reads and writes run on the executor;
 * the callback is called there too.
 */
class WorkStatusRepositoryImpl(
    private val db: LannetorDb,
    private val executor: Executor
) : WorkStatusRepository {

    override fun createOrUpdateWorkerStatus(status: WorkerStatusEntity) {
        executor.execute {
            db.workerStatusDao().insertOrReplace(listOf(status))
        }
    }

    override fun getWorkerByStatus(
        success: Boolean,
        callback: (Pair<Boolean, Pair<Boolean, List<WorkerStatusEntity>>>) -> Unit
    ) {
        executor.execute {
            val workers = db.workerStatusDao().getWorkersByStatus(success)
            callback(Pair(workers.isNotEmpty(), Pair(success, workers)))
        }
    }
}

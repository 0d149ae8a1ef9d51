/*
 * Carries a worker's result: id, success flag, message and nullable payload.
 */
package com.lannetor.data.models.entities.offline

data class WorkerStatusEntity(
    var id: String,
    var success: Boolean,
    var message: String,
    var payload: String?
)

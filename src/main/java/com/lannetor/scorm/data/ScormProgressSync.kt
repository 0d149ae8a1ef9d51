package com.lannetor.scorm.data

/**
 * Sends the SCORM results stored in ScormProgress to the backend (POST /api/v1/scorm_sync_results).
 */
interface ScormProgressSync {

    /**
     * Sends each stored result of the signed-in user; a result the backend took is deleted.
     * [callback] gets, on a background thread, whether every result was taken.
     */
    fun sync(callback: (Boolean) -> Unit = {})
}

package com.lannetor.repositories

import com.lannetor.objects.Logger
import okhttp3.Request

/**
 * Stands in for remote request logging: no remote log service exists, so each request is written
 * to the app log (method, URL and user only; the curl command carries the Authorization token and
 * is left out).
 */
object RemoteLogger {
    fun logRequest(command: String, request: Request, userId: Int) {
        Logger.d { "user $userId: ${request.method} ${request.url}" }
    }
}

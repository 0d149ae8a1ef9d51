package com.lannetor.utils

import android.content.Context

/**
 * Runtime permission for the webcam (camera) used by proctored quizzes.
 */
interface PermissionsHandler {
    /**
     * Asks for the camera permission unless it is granted already; callback gets the outcome.
     */
    fun requestPermission(context: Context, callback: (Boolean) -> Unit)
}

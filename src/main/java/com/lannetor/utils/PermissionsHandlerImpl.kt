package com.lannetor.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks through the activity's result registry, so it works from any screen of that activity. Without
 * an activity behind the context the answer is false.
 */
class PermissionsHandlerImpl : PermissionsHandler {

    override fun requestPermission(context: Context, callback: (Boolean) -> Unit) {
        if (ContextCompat.checkSelfPermission(context, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            callback(true)
            return
        }
        val activity = context.findActivity() ?: return callback(false)
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(
            "permissions#${requestCount.incrementAndGet()}",
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            callback(granted)
        }
        launcher.launch(PERMISSION)
    }

    companion object {
        private const val PERMISSION = Manifest.permission.CAMERA
        private val requestCount = AtomicInteger()
    }
}

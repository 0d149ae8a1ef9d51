/*
 * Declares camera control for a screen: preview setup with an optional face-detected callback,
 * photos saved under a cache type, torch toggling and cleanup.
 */
package com.lannetor.camera

import android.app.Activity
import androidx.camera.core.CameraSelector
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.lannetor.cache.CacheType

interface CameraXHandler {

    fun disableFaceDetector()

    fun setUpCameraX(params: Params, faceDetected: (Boolean) -> Unit)

    fun cleanUp()

    fun takePhoto(cacheType: CacheType, absoluteFilePath: String, callback: (String) -> Unit)

    fun turnTorchOnOrOff(checked: Boolean)

    /**
     * Unless the caller overrides them, face detection is on and the front camera is used.
     */
    data class Params(
        val activity: Activity,
        val lifeCycleOwner: LifecycleOwner,
        val lifeCycle: Lifecycle,
        val viewFinder: PreviewView,
        val faceDetection: Boolean = true,
        val cameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
    )
}

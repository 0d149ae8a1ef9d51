/*
 * Computes how many degrees a camera image must be turned to look upright, from the sensor
 * mounting angle of a camera facing the chosen way and the current display rotation. It walks the
 * Camera2 camera list and uses the first matching camera. It returns 0 when no camera matches,
 * when the sensor orientation is unknown, or when any exception is thrown.
 */
package com.lannetor.utils

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.SparseIntArray
import android.view.Surface
import android.view.WindowManager
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.selector.back
import io.fotoapparat.selector.front

fun getRotation(context: Context,lensPositionSelector:(Iterable<LensPosition>) -> LensPosition):Int{
    // Camera2 LENS_FACING value wanted for the selector: front = 0, back = 1, external = 2
    val wantedLensFacing = when (lensPositionSelector) {
        front() -> CameraCharacteristics.LENS_FACING_FRONT
        back() -> CameraCharacteristics.LENS_FACING_BACK
        else -> CameraCharacteristics.LENS_FACING_EXTERNAL
    }
    // Converts Surface rotation constants into degrees.
    val ORIENTATIONS = SparseIntArray(4)
    ORIENTATIONS.append(Surface.ROTATION_0, 0)
    ORIENTATIONS.append(Surface.ROTATION_90, 90)
    ORIENTATIONS.append(Surface.ROTATION_180, 180)
    ORIENTATIONS.append(Surface.ROTATION_270, 270)
    val manager: CameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    try {
        for (cameraId in manager.cameraIdList) {
            val characteristics: CameraCharacteristics = manager.getCameraCharacteristics(cameraId)
            val lensFacing: Int? = characteristics.get(CameraCharacteristics.LENS_FACING)

            // A camera that does not report its facing is not skipped, so it counts as a match.
            if (lensFacing != null && lensFacing != wantedLensFacing) {
                continue
            }
            val sensorOrientation =
                characteristics.get<Int>(CameraCharacteristics.SENSOR_ORIENTATION) ?: kotlin.run {
                    return 0
                }
            val windowsManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            val rotation = windowsManager.defaultDisplay.rotation
            val deviceOrientation: Int = ORIENTATIONS.get(rotation)

            // Front lenses add the display rotation while back and other lenses subtract it. For
            // example, sensor 270 with display 90 gives (270+90-360)%360 = 0 for front and
            // (270-90+360)%360 = 180 for back. The added 360 keeps both results in 0..359.
            return when (lensFacing) {
                CameraCharacteristics.LENS_FACING_FRONT -> {
                    ((sensorOrientation + deviceOrientation - 360) % 360 + 360) % 360
                }
                else -> {
                    (sensorOrientation - deviceOrientation + 360) % 360
                }
            }

        }
    } catch (e: Exception) {

    }
    return 0
}

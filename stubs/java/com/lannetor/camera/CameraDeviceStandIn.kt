// Stand-in for the camera device. This build has no CameraX camera implementation
// (camera-camera2) and Robolectric has no camera, so CameraX cannot open one; CameraXHandlerImpl
// then uses this. While its lifecycle is started it hands the analyzer a frame every half second,
// and a capture writes a JPEG of one solid-coloured frame, as the camera would write the photo.
package com.lannetor.camera

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.os.Handler
import android.os.Looper
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.io.FileOutputStream

class CameraDeviceStandIn(private val lifecycleOwner: LifecycleOwner) {

    private val handler = Handler(Looper.getMainLooper())
    private var analyzer: ImageAnalysis.Analyzer? = null
    var torchOn = false

    private val frames = object : Runnable {
        override fun run() {
            val state = lifecycleOwner.lifecycle.currentState
            if (state == Lifecycle.State.DESTROYED) return
            if (state.isAtLeast(Lifecycle.State.STARTED)) analyzer?.analyze(Frame())
            handler.postDelayed(this, FRAME_INTERVAL_MS)
        }
    }

    fun start(analyzer: ImageAnalysis.Analyzer?) {
        this.analyzer = analyzer
        handler.removeCallbacks(frames)
        handler.postDelayed(frames, FRAME_INTERVAL_MS)
    }

    fun stopAnalysis() {
        analyzer = null
    }

    fun stop() {
        analyzer = null
        handler.removeCallbacks(frames)
    }

    fun capture(file: File) {
        val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.GRAY)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    private class Frame : ImageProxy {
        private val image = FrameImage()
        private var crop = Rect(0, 0, WIDTH, HEIGHT)
        override fun close() = image.close()
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) {
            crop = rect ?: Rect(0, 0, WIDTH, HEIGHT)
        }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = HEIGHT
        override fun getWidth() = WIDTH
        /**
         * Always empty, though a YUV_420_888 ImageProxy from CameraX carries three planes (Y, U,
         * V), so an analyzer that reads pixels finds none.
         */
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
        override fun getImage(): Image = image
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = image.timestamp
            // Fixed at 0 here; CameraX reports the rotation that makes the frame upright.
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
    }

    private class FrameImage : Image() {
        private val time = System.nanoTime()
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = WIDTH
        override fun getHeight() = HEIGHT
        override fun getTimestamp() = time
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Plane> = emptyArray()
        /**
         * Does nothing, while android.media.Image.close frees the buffers and later calls on the
         * image throw IllegalStateException.
         */
        override fun close() {}
    }

    companion object {
        private const val WIDTH = 640
        private const val HEIGHT = 480
        private const val FRAME_INTERVAL_MS = 500L
    }
}

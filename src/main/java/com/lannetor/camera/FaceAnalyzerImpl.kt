/*
 * Runs ML Kit face detection on each camera frame and reports whether faces were seen through a
 * two-second countdown. setFaceDetector must run first, because it ties the detector to a
 * lifecycle and creates the timer that the success listener starts. Each frame's result overwrites
 * facesDetected, and when the countdown ends the callback receives the latest value. cleanUp
 * detaches the detector and cancels the timer.
 */
package com.lannetor.camera

import android.os.CountDownTimer
import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.lifecycle.Lifecycle
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions

class FaceAnalyzerImpl : ImageAnalysis.Analyzer, FaceAnalyzer {
    companion object {
        private const val TAG = "FaceAnalyzer"
    }

    lateinit var timer: CountDownTimer
    lateinit var lifecycle: Lifecycle
    var facesDetected: Boolean = true
    var timerInProgress: Boolean = false


    private val options = FaceDetectorOptions.Builder()
        .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
        .enableTracking()
        .build()

    /**
     * Once it is added as an observer in setFaceDetector, the detector follows the given
     * lifecycle.
     */
    private val detector: FaceDetector = FaceDetection.getClient(options)

    private val successListener = OnSuccessListener<List<Face>> { faces ->
        facesDetected = faces.isNotEmpty()
        // The initialization check keeps results that arrive before setFaceDetector from starting
        // a timer. While a countdown runs, new results only update facesDetected.
        if (!timerInProgress && this::timer.isInitialized) {
            timer.start()
        }
    }

    private val failureListener = OnFailureListener { e ->
        Log.e(TAG, "Face analysis failure.", e)
    }

    override fun setFaceDetector(lifecycle: Lifecycle, faceDetected: (Boolean) -> Unit) {
        this.lifecycle = lifecycle
        this.lifecycle.addObserver(detector)

        // Reports the latest detection result once the two-second countdown ends
        timer = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timerInProgress = true
            }

            override fun onFinish() {
                faceDetected(this@FaceAnalyzerImpl.facesDetected)
                timerInProgress = false
            }
        }
    }

    override fun analyze(imageProxy: ImageProxy) {
        detectFaces(imageProxy)
    }

    private fun detectFaces(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image!!
        val inputImage =
            InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

        // Closing the frame when detection completes, on success or failure, lets CameraX deliver
        // the next frame.
        detector.process(inputImage)
            .addOnSuccessListener(successListener)
            .addOnFailureListener(failureListener)
            .addOnCompleteListener { imageProxy.close() }
    }

    override fun cleanUp() {
        // Both are set only by setFaceDetector, so cleanup does nothing before it has been called.
        if (this::timer.isInitialized && this::lifecycle.isInitialized) {
            lifecycle.removeObserver(detector)
            timer.cancel()
        }
    }

    override fun getFaceAnalyzerImpl(): FaceAnalyzerImpl {
        return this
    }
}

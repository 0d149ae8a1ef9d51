package com.lannetor.camera

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.lannetor.cache.CacheType
import com.lannetor.objects.Logger
import com.lannetor.utils.handleRotation
import java.io.File
import java.util.concurrent.Executors

/**
 * Binds preview, capture and (unless turned off) face analysis to the caller's lifecycle. Where
 * CameraX cannot open a camera, the camera device stand-in takes its place.
 */
class CameraXHandlerImpl(
    private val faceAnalyzer: FaceAnalyzer,
    private val context: Context
) : CameraXHandler {

    private val cameraExecutor = Executors.newSingleThreadExecutor()
    /**
     * Callbacks posted here run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var standIn: CameraDeviceStandIn? = null

    /**
     * The analyzer is removed on both paths and the face analyzer is released. The camera itself
     * stays bound.
     */
    override fun disableFaceDetector() {
        imageAnalysis?.clearAnalyzer()
        standIn?.stopAnalysis()
        faceAnalyzer.cleanUp()
    }

    override fun setUpCameraX(params: CameraXHandler.Params, faceDetected: (Boolean) -> Unit) {
        // When faceDetection is false no analyzer exists, and the analysis use case is never
        // built.
        if (params.faceDetection) {
            faceAnalyzer.setFaceDetector(params.lifeCycle, faceDetected)
        }
        val analyzer = if (params.faceDetection) faceAnalyzer.getFaceAnalyzerImpl() else null
        val providerFuture = try {
            ProcessCameraProvider.getInstance(context)
        } catch (e: Exception) {
            null
        }
        if (providerFuture == null) {
            useStandIn(params, analyzer)
            return
        }
        // The listener runs on the main executor once the provider future completes.
        providerFuture.addListener({
            val provider = try {
                providerFuture.get().takeIf { it.hasCamera(params.cameraSelector) }
            } catch (e: Exception) {
                null
            }
            if (provider == null) {
                useStandIn(params, analyzer)
                return@addListener
            }
            cameraProvider = provider
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(params.viewFinder.surfaceProvider)
            }
            val capture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build()
            imageCapture = capture
            try {
                // Unbinding first clears use cases left by an earlier setUpCameraX call before new
                // ones are bound.
                provider.unbindAll()
                camera = if (analyzer != null) {
                    // KEEP_ONLY_LATEST drops older frames while the analyzer is still busy, so
                    // analysis never queues up behind the camera.
                    val analysis = ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build()
                        .also { it.setAnalyzer(cameraExecutor, analyzer) }
                    imageAnalysis = analysis
                    provider.bindToLifecycle(params.lifeCycleOwner, params.cameraSelector, preview, capture, analysis)
                } else {
                    provider.bindToLifecycle(params.lifeCycleOwner, params.cameraSelector, preview, capture)
                }
            } catch (e: Exception) {
                Logger.e { "Camera binding failed: ${e.message}" }
                useStandIn(params, analyzer)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    private fun useStandIn(params: CameraXHandler.Params, analyzer: ImageAnalysis.Analyzer?) {
        standIn?.stop()
        standIn = CameraDeviceStandIn(params.lifeCycleOwner).also { it.start(analyzer) }
    }

    override fun cleanUp() {
        // Releases whichever path was set up; absent members are skipped.
        cameraProvider?.unbindAll()
        imageAnalysis?.clearAnalyzer()
        standIn?.stop()
        faceAnalyzer.cleanUp()
    }

    /**
     * Writes the photo to absoluteFilePath, turns it upright (and scales quiz captures) and hands
     * the path to callback on the main thread.
     */
    override fun takePhoto(cacheType: CacheType, absoluteFilePath: String, callback: (String) -> Unit) {
        val file = File(absoluteFilePath)
        standIn?.let { device ->
            cameraExecutor.execute {
                device.capture(file)
                handleRotation(absoluteFilePath, cacheType)
                mainHandler.post { callback(absoluteFilePath) }
            }
            return
        }
        // If neither path is ready, the call returns and callback is never invoked.
        val capture = imageCapture ?: return
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        capture.takePicture(options, cameraExecutor, object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                handleRotation(absoluteFilePath, cacheType)
                mainHandler.post { callback(absoluteFilePath) }
            }

            // On a failed capture the error is only logged, and callback is not called.
            override fun onError(exception: ImageCaptureException) {
                Logger.e { "Photo capture failed: ${exception.message}" }
            }
        })
    }

    override fun turnTorchOnOrOff(checked: Boolean) {
        // Both calls are made; whichever path is absent is a no-op.
        camera?.cameraControl?.enableTorch(checked)
        standIn?.torchOn = checked
    }
}

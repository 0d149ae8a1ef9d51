package com.lannetor.camera

import androidx.lifecycle.Lifecycle

interface FaceAnalyzer {

    /**
     * Starts reporting, through faceDetected, whether a face is in view; stops when lifecycle is
     * destroyed.
     */
    fun setFaceDetector(lifecycle: Lifecycle, faceDetected: (Boolean) -> Unit)

    fun cleanUp()

    /** The analyzer CameraX feeds with frames. */
    fun getFaceAnalyzerImpl(): FaceAnalyzerImpl
}

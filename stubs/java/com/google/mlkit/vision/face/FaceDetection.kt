// Stand-in for com.google.mlkit.vision.face.FaceDetection (ML Kit face detection, not served).
package com.google.mlkit.vision.face

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector(options)
}

// Stand-in for com.google.mlkit.vision.face.FaceDetectorOptions (ML Kit face detection, not
// served).
package com.google.mlkit.vision.face

class FaceDetectorOptions private constructor(val contourMode: Int, val isTrackingEnabled: Boolean) {

    /**
     * ML Kit's Builder also sets landmark, classification and performance modes; this one cannot.
     */
    class Builder {
        private var contourMode = CONTOUR_MODE_NONE
        private var trackingEnabled = false

        fun setContourMode(contourMode: Int) = apply { this.contourMode = contourMode }

        fun enableTracking() = apply { trackingEnabled = true }

        fun build() = FaceDetectorOptions(contourMode, trackingEnabled)
    }

    companion object {
        const val CONTOUR_MODE_NONE = 1
        const val CONTOUR_MODE_ALL = 2
    }
}

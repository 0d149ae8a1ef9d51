// Stand-in for com.google.mlkit.vision.common.InputImage (ML Kit): a camera frame with the
// rotation that makes it upright.
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(
    val mediaImage: Image,
    val width: Int,
    val height: Int,
    val rotationDegrees: Int
) {
    companion object {
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            require(rotationDegrees in setOf(0, 90, 180, 270)) { "Invalid rotation: $rotationDegrees" }
            return InputImage(image, image.width, image.height, rotationDegrees)
        }
    }
}

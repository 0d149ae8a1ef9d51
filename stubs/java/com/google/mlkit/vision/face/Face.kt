// Stand-in for com.google.mlkit.vision.face.Face (ML Kit face detection, not served): one face
// found in an image.
package com.google.mlkit.vision.face

import android.graphics.Rect

class Face(val boundingBox: Rect, val trackingId: Int? = null)

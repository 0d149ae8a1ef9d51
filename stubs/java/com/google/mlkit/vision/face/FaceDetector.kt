// Stand-in for com.google.mlkit.vision.face.FaceDetector (ML Kit face detection, not served).
// No face model exists on this host: the detector reports the faces that [detectedFaces]
// (a test hook; default none) gives for each image. Like the real one it is closed when the
// lifecycle it observes is destroyed, after which process() fails.
package com.google.mlkit.vision.face

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable

class FaceDetector internal constructor(val options: FaceDetectorOptions) : DefaultLifecycleObserver, Closeable {

    @Volatile
    var isClosed = false
        private set

    fun process(image: InputImage): Task<List<Face>> =
        if (isClosed) Tasks.forException(IllegalStateException("This detector is already closed!"))
        else Tasks.forResult(detectedFaces(image))

    override fun close() {
        isClosed = true
    }

    override fun onDestroy(owner: LifecycleOwner) = close()

    companion object {
        /** Test hook: the faces found in an image. */
        @JvmStatic
        @Volatile
        var detectedFaces: (InputImage) -> List<Face> = { emptyList() }
    }
}

package com.lannetor.views.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lannetor.R

/**
 * Shown while the webcam of a proctored quiz sees no face. The callback gets (leave the screen,
 * try the camera again); each button reports once.
 */
class FaceNotDetectedDialog(val callback: (Pair<Boolean, Boolean>) -> Unit) : BaseFullscreenDialog() {

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    override fun tag(): String = FaceNotDetectedDialog::class.java.name

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.face_not_detected_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.face_not_detected_leave).setOnClickListener { it.isEnabled = false; callback(Pair(true, false)) }
        view.findViewById<View>(R.id.face_not_detected_retry).setOnClickListener { it.isEnabled = false; callback(Pair(false, true)) }
    }
}

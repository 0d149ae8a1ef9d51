package com.lannetor.course.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.lannetor.R
import com.lannetor.views.dialogs.BaseFullscreenDialog

/**
 * The callback gets (granted, reason requested), and at most one of these is true. Each button
 * reports once and then dismisses. A dialog that the framework recreates has lost its callback,
 * so it closes without answering.
 */
class WebCamAccessDialog(val callback: (Pair<Boolean, Boolean>) -> Unit) :
        BaseFullscreenDialog() {

  constructor() : this({})

  override fun tag(): String {
    return WebCamAccessDialog::class.java.name
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The width is read from a resource integer, so it can change by configuration without a code
    // change.
    setWidthPercent(
            requireContext().resources.getInteger(
                    R.integer.course_dialog_width_percentage))
  }

  override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.webcam_access_dialog, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (savedInstanceState != null) {
      dismiss()
      return
    }
    val cancelIcon: ImageView = view.findViewById(R.id.cancel_icon)
    val cameraAccessButton: Button = view.findViewById(R.id.camera_access_button)
    val cameraAccessReasonButton: Button = view.findViewById(R.id.camera_access_reason_button)

    // Pair is (access granted, reason requested)
    cancelIcon.setOnClickListener {
      it.isEnabled = false
      callback(Pair(false, false))
      // The callback has already run, so the caller is told even when no dialog is attached to
      // dismiss.
      dialog?.dismiss()
    }
    cameraAccessReasonButton.setOnClickListener {
      it.isEnabled = false
      callback(Pair(false, true))
      dialog?.dismiss()
    }
    cameraAccessButton.setOnClickListener {
      it.isEnabled = false
      callback(Pair(true, false))
      dialog?.dismiss()
    }
  }
}

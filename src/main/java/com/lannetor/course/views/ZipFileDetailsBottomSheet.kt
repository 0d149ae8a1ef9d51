/*
 * Shows a zip file's name and size in a bottom sheet and lets the user open the file in a browser,
 * share its link or close the sheet. The title, url and size live only in the fragment's
 * arguments, and the getters read them back from there. The link itself is built from the stored
 * url by the injected helper each time a button is tapped. When the view is created, the sheet is
 * also expanded to full screen height.
 */
package com.lannetor.course.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lannetor.R
import com.lannetor.cloudinary.CloudinaryHelper
import com.lannetor.course.views.textviewhtml.TextViewHTML
import com.lannetor.utils.shareLink
import org.koin.android.ext.android.inject

/**
 * If the sheet is built through this no-argument constructor and no arguments are set, any of the
 * getters throws, because requireArguments fails.
 */
class ZipFileDetailsBottomSheet() : BottomSheetDialogFragment() {

  // The arguments keep the file, since the framework recreates the sheet without them.
  constructor(title: String, url: String, fileSize: String) : this() {
    arguments = bundleOf("title" to title, "url" to url, "fileSize" to fileSize)
  }

  /**
   * The `!!` throws if the key is missing, even when an arguments bundle exists.
   */
  val title: String get() = requireArguments().getString("title")!!
  val url: String get() = requireArguments().getString("url")!!
  val fileSize: String get() = requireArguments().getString("fileSize")!!

  /**
   * The helper is resolved lazily on first use, which here is the first button tap.
   */
  private val cloudinary: CloudinaryHelper by inject()

  override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.zip_file_bottomsheet, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<TextViewHTML>(R.id.file_size).text = fileSize
    view.findViewById<TextViewHTML>(R.id.file_name).text = title

    view.findViewById<TextView>(R.id.go_to_browser).setOnClickListener {
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getUri())))
    }
    view.findViewById<ImageView>(R.id.share_action).setOnClickListener {
      requireActivity().shareLink(getUri(), title)
    }
    view.findViewById<ImageView>(R.id.cancel_action).setOnClickListener {
      dismiss()
    }
    setupFullHeight(view)
  }

  private fun setupFullHeight(view: View) {
    dialog?.let {
      // The cast relies on the fragment's dialog being a BottomSheetDialog. When there is no
      // dialog, the whole block is skipped.
      val bottomSheetDialog = it as BottomSheetDialog
      bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
      val bottomSheet =
              view.findViewById<CoordinatorLayout>(R.id.bottom_sheet_layout)
      // Setting the minimum height to the full display height, together with the expanded state,
      // keeps the sheet filling the screen instead of stopping at its peek height.
      bottomSheet.minimumHeight = resources.displayMetrics.heightPixels
    }
  }

  private fun getUri(): String {
    // Nothing is cached, so the browser and share actions each build the link anew.
    return cloudinary.getRawFileUrl().generate(url)
  }
}

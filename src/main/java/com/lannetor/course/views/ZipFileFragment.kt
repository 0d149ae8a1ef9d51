/*
 * Shows a downloadable file's name and size from the fragment arguments and lets the user open it
 * in a browser or share a link to it. The arguments "title", "fileSize" and "url" fill the toolbar
 * title and two text views. The "url" value goes through the Cloudinary helper, which builds the
 * address used by both the browser button and the share action. Calling setHasOptionsMenu in
 * onCreate is what makes the menu callbacks run.
 */
package com.lannetor.course.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import com.lannetor.R
import com.lannetor.base.ToolbarFragment
import com.lannetor.cloudinary.CloudinaryHelper
import com.lannetor.course.views.textviewhtml.TextViewHTML
import com.lannetor.utils.setTitle
import com.lannetor.utils.shareLink

import org.koin.android.ext.android.getKoin

class ZipFileFragment : ToolbarFragment() {

  /**
   * Resolved from the Koin root scope on first access, which is the first getUrl call from the
   * browser button or the share item, not when the fragment is created.
   */
  private val cloudinary: CloudinaryHelper by lazy {
    getKoin().rootScope.get()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this, onCreateOptionsMenu, onPrepareOptionsMenu and onOptionsItemSelected are not
    // called for this fragment.
    setHasOptionsMenu(true)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_zip_file, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initPermittedToolbar()
    setTitle(arguments?.getString("title"))
    // Both views are TextViewHTML, so the size and title strings are parsed as HTML, and a missing
    // argument shows as empty text.
    view.findViewById<TextViewHTML>(R.id.file_size).text = arguments?.getString("fileSize")
    view.findViewById<TextViewHTML>(R.id.file_name).text = arguments?.getString("title")
    view.findViewById<TextView>(R.id.go_to_browser).setOnClickListener {
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getUrl()))
      startActivity(intent)
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.certificate_menu, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem) =
    when (item.itemId) {
      R.id.action_share -> {
        // The share runs only when a "url" argument exists; a missing one shows the toast instead.
        // Both branches report the item as handled.
        arguments?.getString("url")?.let {
          shareLink(requireActivity(), getUrl(), arguments?.getString("title"))
        } ?: Toast.makeText(requireContext(), "Unable to share PDF", Toast.LENGTH_LONG).show()
        true
      }
      else -> false
    }

  /**
   * Tints the share menu item black
   */
  override fun onPrepareOptionsMenu(menu: Menu) {
    menu.findItem(R.id.action_share).icon?.setTint(
      ResourcesCompat.getColor(resources, R.color.colorBlack, null)
    )
  }

  /**
   * The raw "url" argument goes to the raw-file URL builder, so the browser intent and the shared
   * link use the same generated address.
   */
  private fun getUrl() = cloudinary.getRawFileUrl().generate(arguments?.getString("url"))
}

/*
 * Shows a PDF given by the "url" and "title" arguments, reading it from the PDF cache when a
 * non-empty copy exists and downloading it otherwise. On a cache miss, observe watches the
 * download group's status and renders the cached file once the group completes. Rendering sets
 * loaded and invalidates the options menu, which enables the share item and recolors its icon.
 * Sharing and downloading both pass the "url" argument through the same raw-file URL builder.
 */
package com.lannetor.course.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import com.github.barteksc.pdfviewer.PDFView
import com.lannetor.R
import com.lannetor.base.ToolbarFragment
import com.lannetor.cache.CacheType
import com.lannetor.cache.CacheUtils
import com.lannetor.cache.downloader.FileDownloadManager
import com.lannetor.cloudinary.CloudinaryHelper
import com.lannetor.network.downloader.models.DownloadingGroup
import com.lannetor.objects.AppExecutors
import com.lannetor.objects.Logger
import com.lannetor.repositories.OfflineCoursesRepository
import com.lannetor.utils.setTitle
import com.lannetor.utils.shareLink

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import org.koin.android.ext.android.getKoin

class PDFViewerFragment: ToolbarFragment() {

    private lateinit var pdfView: PDFView
    private lateinit var imageView: ImageView
    internal lateinit var progressBar: ProgressBar
    /**
     * Group id for both the download request and the status and error observers; internal and
     * mutable, and 0 unless set.
     */
    internal var groupId: Int = 0
    /**
     * Stays false until renderPdf runs, and gates whether the share item is enabled.
     */
    private var loaded = false

    /**
     * Resolved from the Koin root scope on first use.
     */
    private val dm: FileDownloadManager by lazy { getKoin().rootScope.get<FileDownloadManager>() }
    private val cloudinary: CloudinaryHelper by lazy { getKoin().rootScope.get<CloudinaryHelper>() }
    private val offlineCoursesRepository: OfflineCoursesRepository by lazy { getKoin().rootScope.get<OfflineCoursesRepository>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pdf_viewer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initPermittedToolbar()
        setTitle(arguments?.getString("title"))

        imageView = view.findViewById(R.id.imageView)
        progressBar = view.findViewById(R.id.progressBar)
        pdfView = view.findViewById(R.id.pdfView)

        loadPdf()
    }

    /**
     * Statuses are collected on IO and tied to the view lifecycle, so collection stops when the
     * view is destroyed.
     */
    private fun observe() {
        viewLifecycleOwner.lifecycleScope.launch {
            offlineCoursesRepository.downloadingStatuses(listOf(groupId))
                .flowOn(Dispatchers.IO)
                .collect {
                    val group = DownloadingGroup(groupId, it)
                    if (group.isCompleted()) {
                        val file = getCachedFile()
                        AppExecutors.mainThread.execute {
                            // The download can report completion before the file is usable; a
                            // missing or empty file is only logged, and a later emission can still
                            // render it.
                            if (file.exists() && file.length() > 0) {
                                renderPdf(file)
                                progressBar.visibility = View.GONE
                            } else {
                                Logger.e { "File doesn't exists yet: ${file.absolutePath}" }
                            }
                        }
                    }
                }
        }

        // Any error reported for the group shows the downloading error message.
        dm.getGroupError(groupId).observe(owner) { showMessage(R.string.downloading_error) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.certificate_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                if (arguments?.getString("url") != null) {
                    requireActivity().shareLink(getUrl(), arguments?.getString("title"))
                } else {
                    Toast.makeText(requireContext(), "Unable to share PDF", Toast.LENGTH_LONG).show()
                }
                true
            }
            else -> false
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val shareItem = menu.findItem(R.id.action_share)
        // Share stays disabled until a PDF has been rendered.
        shareItem.isEnabled = loaded

        //If menu item disabled change color from black to grey
        val res: Int = if (loaded) R.color.colorBlack else R.color.grey_component_dark
        shareItem.icon?.setTint(ResourcesCompat.getColor(resources, res, null))
    }

    private fun loadPdf() {
        val file = getCachedFile()
        // A zero-length cached file counts as missing and leads to a new download.
        if (file.exists()&&file.length()>0) {
            renderPdf(file)
        } else {
            downloadPdf()
        }
    }

    private fun downloadPdf() {
        // Observation is set up before the download is requested; the progress bar shown here is
        // hidden only by observe after a successful render.
        observe()
        progressBar.visibility = View.VISIBLE
        if (arguments?.getString("url") != null)
            // Uses the same empty-title fallback as getCachedFile.
            dm.download(getUrl(), arguments?.getString("title") ?: "", groupId, CacheType.PDF)
        else
            Toast.makeText(requireContext(), "Unable to download PDF", Toast.LENGTH_LONG).show()
    }
    private fun getUrl(): String {
        // Builds the raw-file URL from the "url" argument; sharing uses it as well.
        return cloudinary.getRawFileUrl().generate(arguments?.getString("url"))
    }

    internal fun getCachedFile(): File {
        return CacheUtils.getFile(requireContext(), CacheType.PDF, arguments?.getString("title") ?: "")
    }

    internal fun renderPdf(file: File) {
        // Touches views, so callers off the main thread must post it there, as observe does
        // through AppExecutors.mainThread.
        pdfView.fromFile(file).load()
        loaded = true
        // Triggers onPrepareOptionsMenu, which now enables the share item.
        activity?.invalidateOptionsMenu()
    }

}

/*
 * Displays a PDF in a full-height, non-draggable bottom sheet, with its pages shown through a
 * ViewPager2 backed by PDFAdapter. When the view is created, a cached copy that exists and is
 * non-empty is rendered at once. Otherwise a download into the PDF cache starts, and the sheet
 * watches that group's statuses and error LiveData, rendering when the group completes. The share
 * button stays grey and unclickable until a render happens. Each render replaces the open file
 * descriptor and adapter, and onDestroy releases them.
 */
package com.lannetor.course.views

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lannetor.R
import com.lannetor.cache.CacheType
import com.lannetor.cache.CacheUtils
import com.lannetor.cache.downloader.FileDownloadManager
import com.lannetor.cloudinary.CloudinaryHelper
import com.lannetor.network.downloader.models.DownloadingGroup
import com.lannetor.objects.AppExecutors
import com.lannetor.objects.Logger
import com.lannetor.repositories.OfflineCoursesRepository
import com.lannetor.utils.shareLink
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class PDFDetailsBottomSheet() : BottomSheetDialogFragment() {

    // The arguments keep the file, since the framework recreates the sheet without them.
    constructor(title: String, url: String) : this() {
        arguments = bundleOf("title" to title, "url" to url)
    }

    /**
     * Both getters throw if the sheet was built with the no-argument constructor and never given
     * arguments, or if a key is missing.
     */
    val title: String get() = requireArguments().getString("title")!!
    val url: String get() = requireArguments().getString("url")!!

    private val dm: FileDownloadManager by inject()
    private val cloudinary: CloudinaryHelper by inject()
    private val offlineCoursesRepository: OfflineCoursesRepository by inject()
    /**
     * Never reassigned here, so the download, the status flow and the error LiveData all use group
     * 0.
     */
    private var groupId = 0

    private lateinit var shareView: ImageView
    private lateinit var progressBar: ProgressBar

    /**
     * Recomputed from url on every access, and used both as the download source and as the shared
     * link.
     */
    private val uri: String get() = cloudinary.getRawFileUrl().generate(url)
    /**
     * The cache file is keyed only by title, so two PDFs with the same title resolve to one file.
     */
    private val cachedFile: File
        get() = CacheUtils.getFile(requireContext(), CacheType.PDF, title)

    private var loaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.pdf_file_bottomsheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBar = view.findViewById(R.id.progressBar)
        shareView = view.findViewById<ImageView>(R.id.share_action).apply {
            setOnClickListener {
                requireActivity().shareLink(uri, title)
            }
        }

        view.findViewById<ImageView>(R.id.cancel_action).setOnClickListener {
            dismiss()
        }


        setupFullHeight(view)

        pageViewPager = view.findViewById<ViewPager2>(R.id.pageViewPager).apply {
            // Turning off clipping lets the shifted neighbouring pages stay visible at the edges,
            // and offscreenPageLimit keeps up to three pages on each side bound.
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3

            val pageMarginPx = resources.getDimensionPixelOffset(R.dimen.pageMargin)
            val offsetPx = resources.getDimensionPixelOffset(R.dimen.offset)
            setPageTransformer { page, position ->
                val viewPager = page.parent.parent as ViewPager2
                // If offset were 20px and margin 10px, a page at position 1 moves by -50px,
                // pulling it inward so it peeks beside the current page; RTL flips the sign.
                val pageOffset = position * -(2 * offsetPx + pageMarginPx)

                if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        page.translationX = -pageOffset
                    } else {
                        page.translationX = pageOffset
                    }
                } else {
                    page.translationY = pageOffset
                }
            }
        }

        loadPdf()
    }

    private fun observe() {
        // Collection runs in the view lifecycle's scope, so it stops when the view is destroyed; a
        // later completed emission renders again.
        viewLifecycleOwner.lifecycleScope.launch {
            offlineCoursesRepository.downloadingStatuses(listOf(groupId))
                .flowOn(Dispatchers.IO)
                .collect {
                    val downloadingGroup = DownloadingGroup(groupId, it)
                    if (downloadingGroup.isCompleted()) {
                        val file = cachedFile

                        AppExecutors.mainThread.execute {
                            // If the group is complete but the file is missing or empty, the code
                            // only logs, and the progress bar stays visible.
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
        // Each error emission shows a toast, but the progress bar is left visible.
        dm.getGroupError(groupId).observe(viewLifecycleOwner, {
            Toast.makeText(requireContext(), R.string.downloading_error, Toast.LENGTH_LONG).show()
        })
    }

    private fun loadPdf() {
        val file = cachedFile
        // An empty file counts as not cached, so a zero-length leftover triggers a new download.
        if (file.exists() && file.length() > 0) {
            renderPdf(file)
        } else {
            downloadPdf()
        }
    }

    private fun downloadPdf() {
        enableDisableShare(false)
        progressBar.visibility = View.VISIBLE
        dm.download(
            uri,
            title,
            groupId,
            CacheType.PDF
        )
        // Observation starts after the download is queued, and both use the same groupId.
        observe()
    }

    var pdfAdapter: PDFAdapter? = null

    private fun setupFullHeight(view: View) {
        // With no BottomSheetDialog available, the sheet keeps its default height and drag
        // behaviour.
        val bottomSheet = dialog as BottomSheetDialog? ?: return
        val behavior: BottomSheetBehavior<*> = bottomSheet.behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        view.findViewById<CoordinatorLayout>(R.id.bottom_sheet_layout).apply {
            // Making the layout at least as tall as the screen lets the expanded sheet cover it.
            minimumHeight = resources.displayMetrics.heightPixels
        }
        // Dragging is turned off so the sheet cannot be swiped away.
        behavior.isDraggable = false
    }

    lateinit var pageViewPager: ViewPager2

    var parcelFileDescriptor: ParcelFileDescriptor? = null

    internal fun renderPdf(pdfFile: File) {
        enableDisableShare(true)
        pageViewPager.visibility = View.VISIBLE
        // The old descriptor and adapter are released before the new ones are opened, so repeated
        // renders do not keep earlier handles open.
        parcelFileDescriptor?.close()
        pdfAdapter?.clear()
        // Throws if the file cannot be opened, so callers check that it exists and is non-empty
        // first.
        parcelFileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
        pdfAdapter = PDFAdapter(parcelFileDescriptor!!, requireContext())
        pageViewPager.adapter = pdfAdapter
    }

    private fun enableDisableShare(enable: Boolean) {
        // Clickability is what blocks sharing; the colour filter only shows the state.
        shareView.isClickable = enable
        if (enable) {
            shareView.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.colorBlack),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            shareView.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.grey_bg_medium),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases whatever the last render opened; both are null if nothing was rendered.
        parcelFileDescriptor?.close()
        pdfAdapter?.clear()
    }
}

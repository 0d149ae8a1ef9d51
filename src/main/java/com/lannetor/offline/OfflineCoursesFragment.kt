/*
 * Lists the courses saved for offline use, from OfflineCoursesViewModel.courses, with a single
 * AdapterDelegates DSL delegate. Each emission swaps the list in and shows either the list or the
 * empty state. Each row binds the title, the organization, an image loaded through the shared
 * loader, and a DownloadProgressView. Tapping the progress view opens a confirmation dialog whose
 * action removes the course through the view model. Tapping the row opens the course's navigation
 * graph.
 */
package com.lannetor.offline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.lannetor.R
import com.lannetor.base.BaseFragment
import com.lannetor.data.models.bo.offline.OfflineCourse
import com.lannetor.extensions.navigateSafe
import com.lannetor.extensions.toggleVisibility
import com.lannetor.glide.CropOptions
import com.lannetor.glide.ImageLoaderContract
import com.lannetor.utils.setTitle
import com.lannetor.views.AlertDialogProvider
import com.lannetor.views.DownloadProgressView
import com.lannetor.views.ProgressState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Start of the offline tab: the courses saved for offline use, or its empty state.
 */
class OfflineCoursesFragment : BaseFragment() {

    private val imageLoader: ImageLoaderContract by inject()
    private val viewModel by viewModel<OfflineCoursesViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_offline_courses, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.tab_offline)
        val list = view.findViewById<RecyclerView>(R.id.list)
        val emptyState = view.findViewById<View>(R.id.empty_state)
        // The adapter is local, so only the observer below keeps a reference to it.
        val adapter = ListDelegationAdapter(courseDelegate())
        list.adapter = adapter
        // The two visibility calls get opposite flags, so the empty state and the list are always
        // toggled in opposite directions.
        viewModel.courses.observe(getOwner()) {
            emptyState.toggleVisibility(it.isEmpty())
            list.toggleVisibility(it.isNotEmpty())
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
    }

    /** Asks before stopping a download or removing a saved course. */
    private fun onProgressClicked(course: OfflineCourse) {
        // The removal lambda is handed to the dialog as its action, so nothing is removed from
        // this method directly.
        val remove = { viewModel.removeCourse(course.courseId) }
        // Only a running download gets the "stop" dialog. Every other state gets the "remove"
        // dialog, and both end in the same removeCourse call.
        if (course.downloadState is ProgressState.Downloading) {
            AlertDialogProvider.showStopCourseDownloadingAlertDialog(requireContext(), course.title, remove)
        } else {
            AlertDialogProvider.showRemoveCourseAlertDialog(requireContext(), course.title, remove)
        }
    }

    private fun courseDelegate() =
        adapterDelegate<OfflineCourse, OfflineCourse>(R.layout.offline_course_item) {
            val image: ImageView = findViewById(R.id.image)
            val title: TextView = findViewById(R.id.title)
            val organization: TextView = findViewById(R.id.organization_name)
            val progress: DownloadProgressView = findViewById(R.id.download_progress)
            bind {
                progress.update(item.downloadState, true)
                // Listeners are set again on every bind, and item is read when the click happens,
                // so a recycled row always acts on the course it shows now.
                progress.setOnClickListener { onProgressClicked(item) }
                title.text = item.title
                organization.text = item.organization.name
                // No width is given, so the size comes from the target view. The placeholder also
                // stays on screen if the load fails.
                imageLoader.loadOptimizedImage(
                    url = item.image,
                    target = image,
                    crop = CropOptions.CENTER,
                    placeholderResId = R.drawable.course_image_placeholder
                )
                // The whole row opens the course by its id, while the progress view handles its
                // own clicks.
                itemView.setOnClickListener {
                    findNavController().navigateSafe(
                        OfflineCoursesFragmentDirections.actionOfflineCoursesPageFragmentToCourseNavigationGraph(item.courseId)
                    )
                }
            }
        }
}

/*
 * Fills the overview tab from the parent CourseFragment's course and wires the enroll, buy,
 * bookmark, leave and save-offline controls. Each course emission redraws the text and rebinds the
 * click listeners with the latest course. The observers for offline state, download errors and the
 * bookmark are added only when the course id changes. Buying first asks Play for the product's
 * details and then starts the purchase from the UI thread; the parent screen shows the outcome.
 */
package com.lannetor.course.views

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lannetor.R
import com.lannetor.course.viewmodels.CourseOverviewViewModel
import com.lannetor.data.models.StepLocation
import com.lannetor.data.models.bo.courses.Course
import com.lannetor.data.models.dto.courses.attributes.RequiredAction
import com.lannetor.profile.view.ExploreProfileFragmentArgs
import com.lannetor.profile.viewmodel.ProfileType
import com.lannetor.purchases.PurchasesManager
import com.lannetor.views.AlertDialogProvider
import com.lannetor.views.DownloadProgressView
import com.lannetor.views.ProgressState
import com.lannetor.views.RatingView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The overview tab: what the course is, and the enroll, buy, bookmark and leave controls.
 */
class CourseOverviewFragment : Fragment(R.layout.fragment_course_overview) {

    private val viewModel: CourseOverviewViewModel by viewModel()
    private val purchasesManager: PurchasesManager by inject()

    /** The course whose bookmark the button follows. */
    private var bookmarkedCourseId = 0

    private val courseFragment: CourseFragment
        get() = requireParentFragment() as CourseFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reset on every new view, so the per-course observers are added again for the new view
        // lifecycle.
        bookmarkedCourseId = 0
        val courseViewModel = courseFragment.viewModel
        val enroll = view.findViewById<Button>(R.id.overview_enroll)
        val buy = view.findViewById<Button>(R.id.overview_buy)
        val bookmark = view.findViewById<Button>(R.id.overview_bookmark)
        val dropOut = view.findViewById<Button>(R.id.overview_drop_out)
        val saveOffline = view.findViewById<DownloadProgressView>(R.id.overview_save_offline)

        courseViewModel.course.observe(viewLifecycleOwner) { course ->
            course ?: return@observe
            show(view, course)
            enroll.isVisible = course.progress == null
            dropOut.isVisible = course.progress != null
            // The price fetched from Play is preferred, with the course's own price as the
            // fallback.
            buy.text = getString(R.string.course_buy, course.skuDetailsEntity?.price ?: course.price.printable)
            enroll.setOnClickListener {
                courseFragment.openStep(StepLocation.firstStep(course.courseId))
            }
            buy.setOnClickListener { buy(course) }
            dropOut.setOnClickListener { courseFragment.progressViewModel.dropOutOfEnrollment(course.courseId) }
            saveOffline.setOnClickListener { onSaveOfflineClicked(saveOffline.state, course) }
            // Without this check, every emission would stack another set of observers for the same
            // course.
            if (bookmarkedCourseId != course.courseId) {
                bookmarkedCourseId = course.courseId
                viewModel.offlineState(course.courseId).observe(viewLifecycleOwner) { saveOffline.update(it, true) }
                viewModel.offlineError(course.courseId).observe(viewLifecycleOwner) {
                    // The error dialog's action retries saving the course offline.
                    AlertDialogProvider.showDownloadingErrorDialog(requireContext()) { viewModel.saveOffline(course.courseId) }
                }
                viewModel.bookmark(course.courseId).observe(viewLifecycleOwner) { entity ->
                    bookmark.setText(if (entity == null) R.string.course_bookmark else R.string.course_remove_bookmark)
                    // The current bookmark entity, or null when none exists, is passed so the view
                    // model knows which way to toggle.
                    bookmark.setOnClickListener { viewModel.toggleBookmark(course.courseId, entity) }
                }
            }
        }
        courseViewModel.requiredAction.observe(viewLifecycleOwner) {
            // The buy button is visible only while the required action is PAYMENT_NEEDED.
            buy.isVisible = it == RequiredAction.PAYMENT_NEEDED
        }
        viewModel.bookmarkFailed.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.course_bookmark_failed, Toast.LENGTH_SHORT).show()
        }
    }

    /** Saves the course, or asks before stopping its download or removing it. */
    private fun onSaveOfflineClicked(state: ProgressState, course: Course) = when (state) {
        // The when is used as an expression and covers the three progress states.
        ProgressState.NotDownloaded -> viewModel.saveOffline(course.courseId)
        is ProgressState.Downloading -> AlertDialogProvider.showStopCourseDownloadingAlertDialog(requireContext(), course.title) {
            // Stopping a running download uses the same removal call as deleting a saved course.
            viewModel.removeOffline(course.courseId)
        }
        ProgressState.Downloaded -> AlertDialogProvider.showRemoveCourseAlertDialog(requireContext(), course.title) {
            viewModel.removeOffline(course.courseId)
        }
    }

    private fun show(view: View, course: Course) {
        view.findViewById<TextView>(R.id.overview_description).text = course.description.shortDesk
        view.findViewById<RatingView>(R.id.overview_rating).setRating(course.rating)
        view.findViewById<TextView>(R.id.overview_authors).text =
            getString(R.string.course_by_authors, course.authors.joinToString { "${it.firstName} ${it.lastName}" })
        view.findViewById<TextView>(R.id.overview_organization).apply {
            text = course.organization.name
            setOnClickListener { openOrganization(course.organization.organizationId) }
        }
        view.findViewById<TextView>(R.id.overview_topics).text = course.topics.joinToString { it.name }
        view.findViewById<TextView>(R.id.overview_duration).text =
            getString(R.string.course_duration, course.duration.mediumPrintable)
        view.findViewById<TextView>(R.id.overview_price).text =
            if (course.price.amountCents > 0) course.price.printable else getString(R.string.course_price_free)
    }

    private fun openOrganization(organizationId: Int) {
        val navController = findNavController()
        // Navigation throws for an action the current destination lacks, so the organization opens
        // only where that action exists.
        if (navController.currentDestination?.getAction(R.id.action_courseFragment_to_profile_navigation_graph) != null) {
            navController.navigate(
                R.id.action_courseFragment_to_profile_navigation_graph,
                ExploreProfileFragmentArgs(organizationId, ProfileType.ORGANIZATION.name).toBundle()
            )
        }
    }

    /** Starts the Play purchase of the course; the purchase workers report back to the screen. */
    private fun buy(course: Course) {
        // A course without a Play product id shows the unavailable toast.
        val sku = course.price.googleProductId ?: return unavailable()
        // The details may arrive off the main thread, so the result is handled on the UI thread. A
        // detached fragment has no activity, and then nothing is done.
        purchasesManager.querySkuDetails(listOf(sku)) { details ->
            val skuDetails = details?.firstOrNull { it.sku == sku }
            activity?.runOnUiThread {
                if (skuDetails == null) unavailable()
                else purchasesManager.purchaseSku(requireActivity(), course.courseId, skuDetails)
            }
        }
    }

    private fun unavailable() =
        Toast.makeText(requireContext(), R.string.course_product_unavailable, Toast.LENGTH_SHORT).show()
}

/*
 * Hosts the course screen: a tab pager whose lessons page appears only once the loaded course has
 * progress, plus title, loading and error views driven by CourseViewModel. While the fragment is
 * started, purchase results reach it both as app-private broadcasts from the purchase workers and
 * through a listener on PurchasesManager. Each of these shows a toast and asks the view model to
 * check the required action again. openStep picks the destination: a payment toast, enrollment,
 * the SCORM player or the lesson screen. The child tab fragments call openStep and read viewModel
 * and progressViewModel directly.
 */
package com.lannetor.course.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.course.adapters.CourseViewPagerAdapter
import com.lannetor.course.viewmodels.CourseViewModel
import com.lannetor.course.viewmodels.ProgressViewModel
import com.lannetor.data.models.StepLocation
import com.lannetor.data.models.bo.courses.Course
import com.lannetor.data.models.dto.courses.attributes.RequiredAction
import com.lannetor.data.models.extensions.CourseType
import com.lannetor.purchases.BasePurchaseWorker
import com.lannetor.purchases.PurchasesManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale

/**
 * The course screen: an overview tab and, once the user is enrolled, a lessons tab. Its pages
 * reach the shared state through [viewModel].
 */
class CourseFragment : Fragment(R.layout.fragment_course) {

    private val args: CourseFragmentArgs by navArgs()

    /**
     * The course id from the navigation arguments is passed to the view model factory as its
     * parameter.
     */
    val viewModel: CourseViewModel by viewModel { parametersOf(args.courseId) }
    val progressViewModel: ProgressViewModel by viewModel()
    private val purchasesManager: PurchasesManager by inject()

    /** Hears the purchase workers' outcome while the screen is shown. */
    private val purchaseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The extra is compared with the enum names; a missing or unknown state returns
            // without a toast.
            val message = when (intent.getStringExtra(BasePurchaseWorker.PURCHASE_STATE)) {
                BasePurchaseWorker.State.PAID.name -> R.string.course_payment_completed
                BasePurchaseWorker.State.PROCESSING.name -> R.string.course_payment_processing
                BasePurchaseWorker.State.CANCELED.name -> R.string.course_payment_canceled
                else -> return
            }
            showPurchaseMessage(message)
        }
    }

    /** Hears Play's answer to its purchase dialog while the screen is shown. */
    private val purchaseListener: (BasePurchaseWorker.State) -> Unit = { state ->
        when (state) {
            // PAID falls into the else branch here, so a completed payment is announced only by
            // the broadcast receiver.
            BasePurchaseWorker.State.PROCESSING -> showPurchaseMessage(R.string.course_payment_processing)
            BasePurchaseWorker.State.CANCELED -> showPurchaseMessage(R.string.course_payment_canceled)
            BasePurchaseWorker.State.ERROR -> showPurchaseMessage(R.string.course_payment_failed)
            else -> Unit
        }
    }

    private fun showPurchaseMessage(message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        // Each purchase message also refreshes the required action, so the paywall follows the
        // purchase.
        viewModel.checkRequiredAction()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? MainActivity)?.toggleBottomNavigation(args.showNavbar)

        val title = view.findViewById<TextView>(R.id.course_title)
        val loading = view.findViewById<View>(R.id.course_loading)
        val error = view.findViewById<View>(R.id.course_error)
        val pager = view.findViewById<ViewPager2>(R.id.course_pager)
        val adapter = CourseViewPagerAdapter(this)
        pager.adapter = adapter
        CourseViewPagerAdapter.createTabLayoutMediator(view.findViewById<TabLayout>(R.id.course_tabs), pager).attach()

        viewModel.course.observe(viewLifecycleOwner) { course ->
            title.text = course?.title
            val enrolled = course?.progress != null
            // Assigned only when enrollment changes, so repeated emissions of the same course
            // leave the adapter's property alone.
            if (adapter.showLessons != enrolled) adapter.showLessons = enrolled
            // The error view needs both no course and a load error. This check and the loadError
            // observer compute the same thing because either value may change first.
            error.isVisible = course == null && viewModel.loadError.value != null
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading.isVisible = it }
        viewModel.loadError.observe(viewLifecycleOwner) { error.isVisible = it != null && viewModel.course.value == null }
        // Each emitted location adds a one-shot observer, so a step opened from a link waits until
        // its course is available.
        viewModel.stepLocation.observe(viewLifecycleOwner) { location ->
            // A linked step's course may still be loading from the database.
            viewModel.course.observe(viewLifecycleOwner, object : Observer<Course?> {
                override fun onChanged(value: Course?) {
                    // Null emissions are skipped while the course is still loading.
                    if (value == null) return
                    // The observer removes itself before opening, so the step opens only once per
                    // location.
                    viewModel.course.removeObserver(this)
                    openStep(location)
                }
            })
        }
        // The event pairs whether the user left the course with an optional message. The default
        // text covers a null message, and leaving also refreshes the required action.
        progressViewModel.dropOutOfEnrollment.observe(viewLifecycleOwner) { (left, message) ->
            Toast.makeText(requireContext(), message ?: getString(R.string.course_dropped_out), Toast.LENGTH_SHORT).show()
            if (left) viewModel.checkRequiredAction()
        }

        // Only on first creation: after a configuration change the view model already holds the
        // course. A nonzero step id opens that step; otherwise the course is fetched by its slug.
        if (savedInstanceState == null) {
            if (args.courseStepId != 0) viewModel.openStep(args.courseStepId) else viewModel.fetch(args.courseSlug)
        }
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter(BasePurchaseWorker.ACTION)
        // From API 33, a runtime receiver must declare whether it is exported. Not exported keeps
        // other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(purchaseReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(purchaseReceiver, filter)
        }
        // Set here and cleared in onStop, so purchase results reach this screen only while it is
        // started.
        purchasesManager.listener = purchaseListener
        // Skipped while the course id is still 0.
        if (viewModel.courseId != 0) viewModel.checkRequiredAction()
    }

    override fun onStop() {
        requireContext().unregisterReceiver(purchaseReceiver)
        // Cleared only if this screen's listener is still the one installed, so a listener set by
        // another screen in between is kept.
        if (purchasesManager.listener === purchaseListener) purchasesManager.listener = null
        super.onStop()
    }

    /**
     * Opens a step unless the course is still to be paid for; a user not yet enrolled enrolls
     * first.
     */
    fun openStep(location: StepLocation) {
        // With no course loaded yet, nothing opens.
        val course = viewModel.course.value ?: return
        val navController = findNavController()
        when {
            // The order of the branches matters: payment first, then enrollment, then the course
            // kind. An unpaid course never reaches enrollment, and a course the user is not
            // enrolled in goes to enrollment even when it is SCORM.
            viewModel.requiredAction.value == RequiredAction.PAYMENT_NEEDED ->
                Toast.makeText(requireContext(), R.string.course_payment_needed, Toast.LENGTH_SHORT).show()
            course.progress == null ->
                navController.navigate(CourseFragmentDirections.actionCourseFragmentToEnrollCourseFragment(location))
            // Course kinds are lowercase strings; for example, SCORM becomes "scorm" before the
            // comparison.
            course.kind == CourseType.SCORM.name.lowercase(Locale.ROOT) ->
                navController.navigate(CourseFragmentDirections.actionCourseFragmentToScormFragment(course.courseId))
            else ->
                navController.navigate(CourseFragmentDirections.actionCourseFragmentToTakeLessonFragment(location))
        }
    }
}

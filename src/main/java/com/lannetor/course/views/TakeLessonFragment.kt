package com.lannetor.course.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.lannetor.R
import com.lannetor.base.BaseFragment
import com.lannetor.course.adapters.TakeLessonPagerAdapter
import com.lannetor.course.viewmodels.TakeLessonViewModel
import com.lannetor.data.models.StepLocation
import com.lannetor.views.NavigateLessonsButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt

/**
 * Takes a lesson: its steps in a pager, the step progress, and buttons to the previous and next
 * step, which open the neighbouring lesson when the step lies there.
 */
class TakeLessonFragment : BaseFragment() {
    val viewModel: TakeLessonViewModel by viewModel()
    lateinit var pager: ViewPager2
        private set
    private lateinit var previousButton: NavigateLessonsButton
    private lateinit var nextButton: NavigateLessonsButton
    private lateinit var stepProgress: ProgressBar
    private var shownStepIndex: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_take_lesson, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pager = view.findViewById(R.id.take_lesson_pager)
        previousButton = view.findViewById(R.id.take_lesson_previous)
        nextButton = view.findViewById(R.id.take_lesson_next)
        stepProgress = view.findViewById(R.id.take_lesson_step_progress)
        previousButton.isVisible = false
        nextButton.isVisible = false

        val location = requireArguments().getParcelable<StepLocation>("location")
        viewModel.init(location)
        viewModel.steps.observe(viewLifecycleOwner) { steps ->
            val stepIndex = shownStepIndex ?: location?.stepIndex
            pager.adapter = TakeLessonPagerAdapter(this, steps)
            stepIndex?.let { pager.setCurrentItem(it, false) }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                shownStepIndex = position
                (childFragmentManager.findFragmentByTag("f$position") as? LessonStepBaseFragment)
                    ?.let { showStepState(it) }
            }
        })
        previousButton.setOnClickListener { currentStep()?.previousStep?.let(::openStep) }
        nextButton.setOnClickListener { currentStep()?.nextStep?.let(::openStep) }
    }

    private fun currentStep() = viewModel.steps.value?.getOrNull(pager.currentItem)

    /** A step of this lesson is paged to; one of another lesson opens that lesson. */
    private fun openStep(location: StepLocation) {
        if (location.lessonIndex == viewModel.location?.lessonIndex) {
            pager.currentItem = location.stepIndex
        } else {
            findNavController().navigate(TakeLessonFragmentDirections.actionTakeLessonFragmentSelf(location))
        }
    }

    /** Shows the buttons and progress a page asks for, when that page is the one on screen. */
    fun showStepState(page: LessonStepBaseFragment) {
        if (view == null || page.stepNavData.step.index != pager.currentItem) return
        // Pages report while the pager lays them out; buttons shown then would miss that pass's measure.
        if (pager.isInLayout) {
            pager.post { showStepState(page) }
            return
        }
        previousButton.isVisible = page.isPreviousLessonButtonShown
        nextButton.isVisible = page.isNextLessonButtonShown
        page.previousLessonTitle?.let { previousButton.title = it }
        page.nextLessonTitle?.let { nextButton.title = it }
        stepProgress.progress = page.stepProgress.roundToInt()
    }
}

package com.lannetor.course.views

import com.lannetor.base.ToolbarFragment
import com.lannetor.data.models.bo.courses.lessons.StepNavData

/**
 * Base of the step pages shown in TakeLessonFragment's pager. A page gets its step and neighbours
 * as [STEP_NAV_DATA] in its arguments, and states its step progress and its next/previous lesson
 * buttons here; the lesson screen shows the state of the page on screen.
 */
abstract class LessonStepBaseFragment : ToolbarFragment() {
    companion object {
        const val STEP_NAV_DATA = "stepNavData"
    }

    val stepNavData: StepNavData
        get() = requireArguments().getParcelable(STEP_NAV_DATA)!!

    var nextLessonTitle: String? = null
        private set
    var previousLessonTitle: String? = null
        private set
    var isNextLessonButtonShown = false
        private set
    var isPreviousLessonButtonShown = false
        private set
    var stepProgress = 0f
        private set

    /** A null title (no next step) hides the button. */
    open fun setupNextLessonButton(title: String?) {
        nextLessonTitle = title
        toggleNextLessonButton(title != null)
    }

    open fun setupPreviousLessonButton(title: String?) {
        previousLessonTitle = title
        togglePreviousLessonButton(title != null)
    }

    fun toggleNextLessonButton(show: Boolean) {
        isNextLessonButtonShown = show
        publish()
    }

    fun togglePreviousLessonButton(show: Boolean) {
        isPreviousLessonButtonShown = show
        publish()
    }

    /** Progress of this step in percent (0–100). */
    fun setStepProgress(progress: Float) {
        stepProgress = progress
        publish()
    }

    private fun publish() {
        (parentFragment as? TakeLessonFragment)?.showStepState(this)
    }
}

package com.lannetor.course.views

import com.lannetor.base.ToolbarFragment

/**
 * Base of the step pages shown in TakeLessonFragment's pager. A page states its step progress and
 * its next/previous lesson buttons here; the lesson screen shows the state of the current page.
 */
abstract class LessonStepBaseFragment : ToolbarFragment() {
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

    /** A null title (no next lesson) hides the button. */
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
    }
}

package com.lannetor.views.dialogs

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * A dialog without title that covers the whole screen, unless the subclass narrows it with
 * setWidthPercent (then it is as tall as its content).
 */
abstract class BaseFullscreenDialog : DialogFragment() {

    private var widthPercent: Int? = null

    /**
     * Tag under which the dialog is shown.
     */
    abstract fun tag(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onStart() {
        super.onStart()
        applySize()
    }

    fun show(fragment: Fragment) {
        show(fragment.childFragmentManager, tag())
    }

    /**
     * Makes the dialog percent of the screen width wide, e.g. 90.
     */
    fun setWidthPercent(percent: Int) {
        widthPercent = percent
        applySize()
    }

    private fun applySize() {
        val window = dialog?.window ?: return
        val percent = widthPercent
        if (percent == null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            window.setLayout(resources.displayMetrics.widthPixels * percent / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}

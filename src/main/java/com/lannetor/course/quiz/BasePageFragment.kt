/*
 * Abstract base for quiz pages. Once its view is created, it binds the enclosing parent fragment
 * as its QuizPageCallback, and it throws if the parent does not implement that interface.
 */
package com.lannetor.course.quiz

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lannetor.base.BaseFragment

abstract class BasePageFragment : BaseFragment() {

    /**
     * Assigned only in onViewCreated, so reading it before then throws because it is lateinit.
     */
    protected lateinit var callback: QuizPageCallback
    /**
     * Handle when user select this page
     */
    abstract fun onPageSelected()

    private fun onAttachToParentFragment(parent: Fragment) {
        if (parent is QuizPageCallback) {
            callback = parent
        } else {
            throw RuntimeException("Parent must implements QuizPageCallback")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onAttachToParentFragment(requireParentFragment())
    }
}

/*
 * Fragment base that ties toolbar chrome to scroll position, showing a border under the action bar
 * and the title once content scrolls past set offsets. A subclass calls one init variant for its
 * scrolling view; each stores offsets and title through init, syncs the chrome to the current
 * scrollY with checkOnStart, then attaches a listener. Each listener updates the shared scrollY
 * and calls track, which changes border or title only when a threshold is crossed. isBorderVisible
 * and isTitleVisible remember what was last applied, so repeated scroll events do not reset the
 * toolbar.
 */
package com.lannetor.base

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.lannetor.MainActivity
import com.lannetor.utils.setActionBarBorderVisibility
import com.lannetor.utils.setToolbarCustomView
import com.lannetor.utils.setTitle
import com.lannetor.utils.showCustomToolbarView
import kotlin.math.abs

abstract class ToolbarFragment: BaseFragment() {

    /**
     * Scroll distance the position must exceed for the border to show; with 0, any positive scroll
     * shows it.
     */
    private var borderOffset: Int = 0
    private var titleOffset: Int = 0
    /**
     * Shared position written by whichever listener is attached: summed deltas for RecyclerView,
     * absolute y for NestedScrollView, absolute collapse offset for AppBarLayout.
     */
    private var scrollY: Int = 0
    private var title: String? = null
    private var nestedScrollViewListener: NestedScrollView.OnScrollChangeListener? = null
    private var isBorderVisible: Boolean = false
    private var isTitleVisible: Boolean = false
    /**
     * True when a custom toolbar view was given, which keeps the title hidden even past
     * titleOffset.
     */
    private var hideTitle: Boolean = false

    companion object {
        /**
         * Both false; they only name the arguments passed to init.
         */
        private const val NO_PERMANENT_TOOLBAR: Boolean = false
        private const val NO_SCROLLABLE_TOOLBAR: Boolean = false
    }

    private val onRecyclerViewScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // dy is a delta, so the position is accumulated from whenever the listener started
            // receiving events.
            scrollY += dy
            track()
        }
    }

    private val onNestedScrollViewListener = NestedScrollView.OnScrollChangeListener { v, i, y, i2, i3 ->
        scrollY = y
        track()
        // Forwarded after tracking because setOnScrollChangeListener holds a single listener, so
        // the caller's listener would otherwise get no events.
        nestedScrollViewListener?.onScrollChange(v, i, y, i2, i3)
    }

    private val onAppBarLayoutScrollListener: AppBarLayout.OnOffsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { l, i ->
            scrollY = abs(i)
            track()
        }

    private fun init(
        hasPermanentToolbar: Boolean,
        scrollableToolbar: Boolean,
        borderOffset: Int,
        titleOffset: Int,
        title: String?,
        customView: View? = null,
    ) {
        setToolbarScrollEnabled(scrollableToolbar)
        this.borderOffset = borderOffset
        this.titleOffset = titleOffset
        this.title = title
        // Seeded from hasPermanentToolbar so later tracking compares against the state actually
        // applied below.
        this.isBorderVisible = hasPermanentToolbar

        setActionBarBorderVisibility(hasPermanentToolbar)
        customView?.let { setToolbarCustomView(it) }
        hideTitle = customView != null
        showCustomToolbarView(customView != null)
    }

    // Fragments without scrolling view
    fun initPermittedToolbar(scrollableToolbar: Boolean = NO_SCROLLABLE_TOOLBAR) {
        // No scroll listener is attached, so the border shown here stays until another init call
        // changes it.
        init(
            hasPermanentToolbar = true,
            scrollableToolbar = scrollableToolbar,
            borderOffset = 0,
            titleOffset = 0,
            title = null,
        )
    }

    // Fragments containing scrolling view passed as recyclerView
    fun initScrollingView(
        view: RecyclerView,
        borderOffset: Int = 0,
        titleOffset: Int = 0,
        scrollable: Boolean = false,
        title: String? = null,
    ) {
        init(
            hasPermanentToolbar = NO_PERMANENT_TOOLBAR,
            scrollableToolbar = scrollable,
            borderOffset = borderOffset,
            titleOffset = titleOffset,
            title = title,
        )

        // Runs before the listener is attached so the chrome matches scrollY right away, before
        // any scroll event.
        checkOnStart()
        view.addOnScrollListener(onRecyclerViewScrollListener)
    }

    // Fragments containing scrolling view passed as NestedScrollView
    fun initScrollingView(
        view: NestedScrollView,
        nestedScrollViewListener: NestedScrollView.OnScrollChangeListener? = null,
        borderOffset: Int = 0,
        titleOffset: Int = 0,
        title: String? = null,
    ) {
        init(
            hasPermanentToolbar = NO_PERMANENT_TOOLBAR,
            scrollableToolbar = NO_SCROLLABLE_TOOLBAR,
            borderOffset = borderOffset,
            titleOffset = titleOffset,
            title = title,
        )

        // Stored before the listener is attached so the first forwarded event already reaches it.
        this.nestedScrollViewListener = nestedScrollViewListener

        checkOnStart()
        view.setOnScrollChangeListener(onNestedScrollViewListener)
    }

    // Fragments containing scrolling view appBarLayout
    fun initScrollingView(
        view: AppBarLayout,
        borderOffset: Int = 0,
        titleOffset: Int = 0,
        scrollable: Boolean = false,
        title: String? = null,
    ) {
        init(
            hasPermanentToolbar = NO_PERMANENT_TOOLBAR,
            scrollableToolbar = scrollable,
            borderOffset = borderOffset,
            titleOffset = titleOffset,
            title = title,
        )

        checkOnStart()
        view.addOnOffsetChangedListener(onAppBarLayoutScrollListener)
    }

    fun initSearchScrollView(searchView: View, hasBorder: Boolean = false) {
        init(
            hasPermanentToolbar = hasBorder,
            scrollableToolbar = true,
            borderOffset = 0,
            titleOffset = 0,
            title = null,
            customView = searchView,
        )
        // Marks the title hidden and clears it from the toolbar.
        setTitleVisibility(visible = false)
    }

    private fun checkOnStart() {
        // Title handling needs a positive offset and a title; otherwise the title is left
        // untouched.
        if (titleOffset > 0 && title != null) {
            checkOffsetOnStart(titleOffset) { state ->
                setTitleVisibility(!hideTitle && state)
            }
        }
        // Unlike trackOffset, this applies the state unconditionally: borderOffset 0 with scrollY
        // 0 hides the border.
        checkOffsetOnStart(borderOffset) { state -> setBorderVisibility(state) }
    }

    private fun track() {
        if (titleOffset > 0 && title != null) {
            trackOffset(titleOffset, isTitleVisible) { state ->
                setTitleVisibility(!hideTitle && state)
            }
        }
        trackOffset(borderOffset, isBorderVisible) { state ->
            setBorderVisibility(state)
        }
    }

    // Invokes the action only when the scroll position crosses the offset in either direction
    private fun trackOffset(offset: Int, state: Boolean, action: (Boolean) -> Unit) {
        // Example: offset 50, state false, scrollY 60 calls action(true); at 70 nothing happens;
        // back at 50 (not above 50) it calls action(false).
        if (scrollY > offset) {
            if (!state) {
                action(true)
            }
        } else {
            if (state) {
                action(false)
            }
        }
    }

    protected fun showBottomNavigationView(show: Boolean) {
        (activity as MainActivity).toggleBottomNavigation(show)
    }

    private fun setToolbarScrollEnabled(scrollableToolbar: Boolean) {
        // Matches by simple class name; a detached fragment has no activity, never matches, and
        // skips the call.
        val activeActivityClass = activity?.javaClass?.simpleName.orEmpty()
        if (activeActivityClass == MainActivity::class.java.simpleName) {
            (activity as? MainActivity)?.setToolbarScrollingEnabled(scrollableToolbar)
        }
    }

    private fun setBorderVisibility(visible: Boolean) {
        isBorderVisible = visible
        setActionBarBorderVisibility(visible)
    }

    private fun checkOffsetOnStart(offset: Int, action: (Boolean) -> Unit) {
        action(scrollY > offset)
    }

    private fun setTitleVisibility(visible: Boolean) {
        isTitleVisible = visible
        // Passes the stored title when visible and null when hidden.
        setTitle(if (visible) title else null)
    }
}

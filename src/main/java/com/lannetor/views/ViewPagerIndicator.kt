/*
 * Draws a row of plain views, one per ViewPager2 page, and marks the current page by swapping its
 * background drawable. Assigning viewPager registers a page callback, builds the indicators from
 * the adapter's item count and selects the current item. If the adapter is missing or empty at
 * that point, building is retried on the next page selection. Sizes and drawables are read once
 * from styled attributes at construction.
 */
package com.lannetor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2

import com.lannetor.R

@Suppress("CanBeParameter")
class ViewPagerIndicator(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    @Suppress("MemberVisibilityCanBePrivate")
    var viewPager: ViewPager2? = null
        set(pager) {
            field = pager
            // A callback is registered on each assignment.
            field?.registerOnPageChangeCallback(listener)
            initialize()
            field?.let { setSelected(it.currentItem) }
        }

    private var initialized = false
    private var lastSelected = 0
    private var indicatorWidth = 0
    private var indicatorHeight = 0
    private var indicatorMargin = 0
    private var backgroundRes = 0
    private var selectedBackgroundRes = 0

    private val listener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Builds the indicators lazily if the adapter had no items when the pager was set.
            if (!initialized) initialize()
            setSelected(position)
        }
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator)
        // Attributes are read by index into the styleable array, defaulting to 0 when absent.
        indicatorWidth = array.getDimensionPixelSize(4, 0)
        indicatorHeight = array.getDimensionPixelSize(1, 0)
        indicatorMargin = array.getDimensionPixelSize(2, 0)
        backgroundRes = array.getResourceId(0, 0)
        selectedBackgroundRes = array.getResourceId(3, 0)
        array.recycle()
    }

    private fun initialize() {
        // Returns without setting initialized, so selection stays ignored until a later retry
        // succeeds.
        val adapter = viewPager?.adapter ?: return
        val count = adapter.itemCount
        if (count == 0) return

        for (i in 0 until count) addIndicator(i, count)

        initialized = true
    }

    private fun addIndicator(position: Int, count: Int) {
        val params = generateDefaultLayoutParams()
        val view = View(context)

        params.width = indicatorWidth
        params.height = indicatorHeight

        // Each neighbour gets half the margin, so a margin of 8 gives 4 + 4 = 8 between dots and
        // none at the outer ends.
        if (position > 0) params.marginStart = indicatorMargin / 2
        if (position < count - 1) params.marginEnd = indicatorMargin / 2

        view.layoutParams = params
        view.setBackgroundResource(backgroundRes)
        addView(view)
    }

    private fun setSelected(position: Int) {
        if (!initialized) return
        // Restores the previous dot before highlighting the new one; lastSelected starts at page
        // 0.
        getChildAt(lastSelected).setBackgroundResource(backgroundRes)
        getChildAt(position).setBackgroundResource(selectedBackgroundRes)
        lastSelected = position
    }
}

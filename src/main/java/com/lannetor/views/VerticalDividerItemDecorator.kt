/*
 * Reserves space below each RecyclerView item equal to the divider's intrinsic height in
 * getItemOffsets, then in onDraw paints the divider into that space across the list width. Both
 * steps honour useForLast, so when it is false the last item gets neither space nor divider.
 */
package com.lannetor.views

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class VerticalDividerItemDecorator(private val divider: Drawable, private val useForLast: Boolean = true) : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawVertical(c, parent)
    }

    /**
     * Reused for every child on each draw instead of allocating a rect per child.
     */
    private val mBounds = Rect()

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        // Saved so that the padding clip below is undone by restore at the end.
        canvas.save()

        val left: Int
        val right: Int
        // When the list clips to padding, dividers span only the padded width and are cut where
        // they enter the top or bottom padding.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right,
                            parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }
        // This skips the child holding the final adapter item, found by adapter position rather
        // than among the children currently on screen.
        val end = parent.childCount
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until end) {
            val child = parent.getChildAt(i)
            if (!useForLast && parent.getChildAdapterPosition(child) == lastPosition) continue
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            // The decorated bottom is the bottom of the reserved offset, so drawing
            // intrinsicHeight upward fills exactly that gap. Adding translationY keeps the divider
            // with items that are moving.
            val bottom: Int = mBounds.bottom + child.translationY.roundToInt()
            val top: Int = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)
        val offset = divider.intrinsicHeight
        // For example, a 2px divider and 5 items with useForLast false give positions 0 to 3 a 2px
        // bottom offset and position 4 none.
        val bottomOffset = if (state.itemCount - 1 == position && !useForLast) 0 else { offset }
        outRect.set(0, 0, 0, bottomOffset)
    }
}

/*
 * Adds a fixed gap after each RecyclerView item: at the bottom for VERTICAL, and at the right for
 * any other orientation value. It can leave the last adapter item without a gap.
 */
package com.lannetor.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SingleItemDecoration(private val offset: Int, private val orientation: Int = HORIZONTAL, private val useForLast: Boolean = true): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items and useForLast false, position 4 gets 0 and positions 0 to 3 get offset.
        val offset = if (state.itemCount - 1 == position && !useForLast) 0 else { offset }

        if(orientation == VERTICAL) {
            outRect.set(0, 0, 0, offset)
        } else {
            outRect.set(0, 0, offset, 0)
        }
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}

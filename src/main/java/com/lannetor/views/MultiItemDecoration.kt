/*
 * Adds a trailing gap to each RecyclerView item, on the right for HORIZONTAL or at the bottom for
 * VERTICAL, sized by looking up the item's exact runtime class. Each map entry pairs an offset
 * with a flag: true applies the offset always, false only between neighbours of the same class.
 */
package com.lannetor.views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class MultiItemDecoration(
    private val offsets: Map<Class<*>, Pair<Int, Boolean>>,
    private val orientation: Int = HORIZONTAL
) :
    RecyclerView.ItemDecoration() {

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemOffset = getOffset(parent.getChildAdapterPosition(view), parent, state)

        if (orientation == VERTICAL) {
            outRect.set(
                0,
                0,
                0,
                itemOffset
            )
        } else {
            outRect.set(
                0,
                0,
                itemOffset,
                0
            )
        }
    }

    /**
     * The adapter must be a ListDelegationAdapter. A view without an adapter position, or a null
     * item, gets 0.
     */
    private fun getOffset(position: Int, parent: RecyclerView, state: RecyclerView.State): Int {
        if (position == RecyclerView.NO_POSITION) {
            return 0
        }

        (parent.adapter as ListDelegationAdapter<*>)
            .items[position]
            ?.let {
                val itemClass = it::class.java
                val offset: Int? = offsets[itemClass]?.first
                // A class missing from the map counts as separate with no offset, so it gets 0.
                // For example, with A mapped to (8, false) and items A, A, B, the first A gets 8
                // and the second A gets 0.
                val separate = offsets[itemClass]?.second ?: true
                if (separate) {
                    return offset ?: 0
                }

                // only offset when the next item is of the same type
                if (state.itemCount - 1 == position) {
                    return 0
                }
                val next = (parent.adapter as ListDelegationAdapter<*>).items[position + 1]
                return if (next?.javaClass != it::class.java) {
                    0
                } else {
                    offset ?: 0
                }
            }
        return 0
    }
}

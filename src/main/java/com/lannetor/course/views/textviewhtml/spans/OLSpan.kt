package com.lannetor.course.views.textviewhtml.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * An ordered list: it draws "1.", "2.", … in the margin of the first line of each of its items,
 * where an unordered list's LISpan draws its bullet.
 */
class OLSpan(typeface: Typeface?) : ListSpan(typeface), LeadingMarginSpan {

    /**
     * The items' own LISpan already makes the margin.
     */
    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        val spanned = text as? Spanned ?: return
        val number = numberAt(spanned, start) ?: return
        // Like LISpan's bullet, the number sits at the line's left edge whatever x the margins
        // reached.
        canvas.drawText("$number.", 0f, baseline.toFloat(), paint)
    }

    /**
     * The position (from 1) of the item of this list that starts at offset, or null when no item
     * starts there.
     */
    fun numberAt(text: Spanned, offset: Int): Int? {
        val listStart = text.getSpanStart(this)
        val listEnd = text.getSpanEnd(this)
        // An item starting before this list belongs to an outer list, and lists nested inside
        // this one own the items that lie within them.
        val nested = text.getSpans(listStart, listEnd, ListSpan::class.java).filter {
            it !== this && text.getSpanStart(it) >= listStart && text.getSpanEnd(it) <= listEnd
        }
        val items = text.getSpans(listStart, listEnd, LISpan::class.java)
            .filter { item ->
                text.getSpanStart(item) >= listStart && nested.none {
                    text.getSpanStart(it) <= text.getSpanStart(item) &&
                        text.getSpanEnd(item) <= text.getSpanEnd(it)
                }
            }
            .sortedBy { text.getSpanStart(it) }
        val index = items.indexOfFirst { text.getSpanStart(it) == offset }
        return if (index < 0) null else index + 1
    }
}

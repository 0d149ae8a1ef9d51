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
        val items = text.getSpans(text.getSpanStart(this), text.getSpanEnd(this), LISpan::class.java)
            .sortedBy { text.getSpanStart(it) }
        val index = items.indexOfFirst { text.getSpanStart(it) == offset }
        return if (index < 0) null else index + 1
    }
}

/*
 * A line-height span that raises the first line of its text by multiplying that line's ascent by
 * factor, while every later line gets back the font's own ascent. Both ascents are captured once,
 * on the first call with a non-negative start, and reused afterwards.
 */
package com.lannetor.course.views.textviewhtml.spans

import android.graphics.Paint
import android.graphics.Typeface
import android.text.style.LineHeightSpan

import kotlin.math.roundToInt

open class FirstLineMarginSpan(
    typeface: Typeface,
    private val factor: Float
) : BaseSpan(typeface), LineHeightSpan {

    private var initialised = false

    var increasedAscent = 0
    var originalAscent = 0

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt?
    ) {
        if (fm == null) return

        if (!initialised && start >= 0) {
            originalAscent = fm.ascent
            increasedAscent = (fm.ascent * factor).roundToInt()
            initialised = true
        }

        // spanstartv equals the current line's top only on the span's first line; ascent is
        // negative, so factor 1.5 turns -20 into -30, adding ten pixels above it.
        if (spanstartv == lineHeight) {
            fm.ascent = increasedAscent
        } else {
            fm.ascent = originalAscent
        }
    }
}

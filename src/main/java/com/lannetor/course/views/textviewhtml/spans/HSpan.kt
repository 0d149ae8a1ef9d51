/*
 * A heading span that applies a fixed textSize, converted by sp2px, for both measuring and
 * drawing. It sets line heights itself: the first line's ascent is scaled by factor, and each
 * later line is resized to exactly height pixels.
 */
package com.lannetor.course.views.textviewhtml.spans

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.LineHeightSpan

import com.lannetor.extensions.sp2px

import kotlin.math.roundToInt

open class HSpan(
    typeface: Typeface,
    private val textSize: Int,
    private val height: Int,
    private val factor: Float = 2f
) : BaseSpan(typeface), LineHeightSpan {

    private var initialised = false
    var increasedAscent = 0
    var originalAscent = 0

    override fun updateMeasureState(textPaint: TextPaint) {
        super.updateMeasureState(textPaint)
        textPaint.textSize = sp2px(textSize)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.textSize = sp2px(textSize)
    }

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt
    ) {
        if (!initialised && start >= 0) {
            originalAscent = fm.ascent
            increasedAscent = (fm.ascent * factor).roundToInt()
            initialised = true
        }

        if (spanstartv == lineHeight) {
            fm.ascent = increasedAscent
        } else {
            val originalHeight = fm.descent - fm.ascent
            // A zero or negative font height would break the ratio below, so the metrics are left
            // untouched.
            if (originalHeight <= 0) return
            // Example: descent 5 and ascent -15 give 20; with height 30 the ratio is 1.5, descent
            // becomes 8 and ascent 8 - 30 = -22, so the line is 30 tall.
            val ratio: Float = height * 1.0f / originalHeight
            fm.descent = (fm.descent * ratio).roundToInt()
            fm.ascent = fm.descent - height
        }
    }
}

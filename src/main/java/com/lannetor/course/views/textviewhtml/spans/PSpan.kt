/*
 * A paragraph span that sets a fixed textSize for both measuring and drawing. It raises each
 * paragraph's first line by an ascent factor of 1.9, or of 1 when skipSpacing is set, which leaves
 * the ascent unchanged.
 */
package com.lannetor.course.views.textviewhtml.spans

import android.graphics.Typeface
import android.text.TextPaint

class PSpan(
    typeface: Typeface,
    val textSize: Float = 16f,
    skipSpacing: Boolean,
) : FirstLineMarginSpan(typeface, lineHeightFactor(skipSpacing)) {

    companion object {
        private fun lineHeightFactor(skipSpacing: Boolean): Float = if (skipSpacing) 1f else 1.9f
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.textSize = textSize
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.textSize = textSize
    }
}

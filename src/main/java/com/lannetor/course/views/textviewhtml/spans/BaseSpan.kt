package com.lannetor.course.views.textviewhtml.spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Sets its typeface on the text it covers, for measuring and drawing alike. A null typeface keeps
 * the paint's own.
 */
open class BaseSpan(val typeface: Typeface?) : MetricAffectingSpan() {

    override fun updateMeasureState(textPaint: TextPaint) {
        typeface?.let { textPaint.typeface = it }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        typeface?.let { textPaint.typeface = it }
    }
}

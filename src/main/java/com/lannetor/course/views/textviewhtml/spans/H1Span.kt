package com.lannetor.course.views.textviewhtml.spans

import android.graphics.Typeface
import com.lannetor.extensions.sp2px
import kotlin.math.roundToInt

/**
 * Headline 1: 26sp text, later lines 34sp high.
 */
class H1Span(typeface: Typeface) : HSpan(typeface, 26, sp2px(34).roundToInt())

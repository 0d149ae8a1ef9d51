package com.lannetor.course.views.textviewhtml.spans

import android.graphics.Typeface
import com.lannetor.extensions.sp2px
import kotlin.math.roundToInt

/**
 * Headline 2: 22sp text, later lines 30sp high.
 */
class H2Span(typeface: Typeface) : HSpan(typeface, 22, sp2px(30).roundToInt())

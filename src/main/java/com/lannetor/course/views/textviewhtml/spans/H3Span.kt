package com.lannetor.course.views.textviewhtml.spans

import android.graphics.Typeface
import com.lannetor.extensions.sp2px
import kotlin.math.roundToInt

/**
 * Headline 3: 18sp text, later lines 26sp high.
 */
class H3Span(typeface: Typeface) : HSpan(typeface, 18, sp2px(26).roundToInt())

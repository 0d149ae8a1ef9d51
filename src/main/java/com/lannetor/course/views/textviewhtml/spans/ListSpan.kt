package com.lannetor.course.views.textviewhtml.spans

import android.graphics.Typeface

/**
 * Marks a whole list; its items carry their own LISpan.
 */
open class ListSpan(typeface: Typeface?) : BaseSpan(typeface)

/*
 * Takes a non-null typeface, so BaseSpan always swaps the paint's typeface.
 */
package com.lannetor.course.views.textviewhtml.spans

import android.graphics.Typeface

class BoldItalicSpan(typeface: Typeface) : BaseSpan(typeface)

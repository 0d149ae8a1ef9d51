/*
 * Italic run; BaseSpan applies the required typeface while measuring and drawing.
 */
package com.lannetor.course.views.textviewhtml.spans

import android.graphics.Typeface

class ItalicSpan(typeface: Typeface) : BaseSpan(typeface)

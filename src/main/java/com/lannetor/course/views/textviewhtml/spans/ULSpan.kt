/*
 * Draws nothing, but as a ListSpan its items drop out of an outer OLSpan's numbering.
 */
package com.lannetor.course.views.textviewhtml.spans

import android.graphics.Typeface

class ULSpan(typeface: Typeface?) : ListSpan(typeface)

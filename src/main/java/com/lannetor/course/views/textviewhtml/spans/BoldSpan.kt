/*
 * Bold run; its required typeface always replaces the paint's when measuring and drawing.
 */
package com.lannetor.course.views.textviewhtml.spans

import android.graphics.Typeface

class BoldSpan(typeface: Typeface) : BaseSpan(typeface)

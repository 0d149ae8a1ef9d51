/*
 * Applies a given Typeface to a span of text for both drawing and measuring. When the paint's
 * previous style asked for bold or italic but the new typeface lacks it, the effect is simulated.
 */
package com.lannetor.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Class to set [Typeface] extending [TypefaceSpan].
 */
class CustomTypefaceSpan(family: String?, private val newType: Typeface) :
    TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val oldStyle: Int
            val old: Typeface? = paint.typeface
            oldStyle = old?.style ?: 0
            // Keeps the style bits set in the old style but missing from the new typeface. For
            // example, old BOLD_ITALIC with a plain typeface leaves both bits.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                // Skews the glyphs horizontally to imitate italics.
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }
}

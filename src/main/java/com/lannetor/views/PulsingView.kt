/*
 * A BasePulsing view that draws through its own dithered, bitmap-filtering paint, either as a
 * circle or through the base drawing. The constructor sets the white_standard colour, a target
 * alpha of 0 and a 1000 ms duration. startPulsing passes those on to pulsingGroup.
 */
package com.lannetor.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import com.lannetor.R
import com.lannetor.views.pulsing.BasePulsing

class PulsingView constructor(context: Context, attrs: AttributeSet?) :
    BasePulsing(context, attrs) {

    private val maskPaint = Paint().apply {
        isDither = true
        isFilterBitmap = true
    }

    var isCircle = false

    init {
        setWillNotDraw(false)

        color = getColor(DEFAULT_COLOR)
        toAlpha = DEFAULT_ALPHA_TO
        duration = DEFAULT_DURATION
    }

    override val paint: Paint
        get() = maskPaint

    override fun drawPaint(c: Canvas, paint: Paint) {
        if (isCircle) {
            // The radius is half the canvas width, so a 100 by 100 canvas gets a radius-50 circle
            // centred at 50, 50.
            c.drawCircle(c.width / 2f, c.height / 2f, c.width / 2f, paint)
        } else {
            super.drawPaint(c, paint)
        }
    }

    private fun getColor(id: Int): Int {
        // Context.getColor exists only from API 23; older versions use the Resources method.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.getColor(id)
        } else {
            context.resources.getColor(id)
        }
    }

    fun startPulsing() {
        // Does nothing while pulsingGroup is null.
        pulsingGroup?.addView(this, duration, timeInterpolator)
    }

    companion object {
        private const val DEFAULT_COLOR = R.color.white_standard
        private const val DEFAULT_ALPHA_TO = 0f
        private const val DEFAULT_DURATION = 1000L
    }
}

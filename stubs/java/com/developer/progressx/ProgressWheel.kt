// Stand-in for com.developer.progressx.ProgressWheel (progressx, not served): an indeterminate
// spinner, an arc turning while the view is shown.
package com.developer.progressx

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ProgressWheel(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Fixed gray colour and width; unlike the library's view, no bar styling is read from attrs.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
        color = Color.GRAY
    }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth
        bounds.set(inset, inset, width - inset, height - inset)
        val start = (System.currentTimeMillis() % TURN_MS) * 360f / TURN_MS
        canvas.drawArc(bounds, start, 270f, false, paint)
        if (isShown) postInvalidateOnAnimation()
    }

    private companion object {
        const val TURN_MS = 1000L
    }
}

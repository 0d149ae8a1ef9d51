/*
 * A list-item span that indents every line of its item and raises the first line with a 1.5 ascent
 * factor. It paints a round bullet in the margin of the item's first line unless an OLSpan over
 * that line returns a number for it. Text is sized by textSize, in pixels and without sp2px
 * conversion, for both measuring and drawing. The bullet is drawn as a plain circle, or on
 * hardware-accelerated canvases as a cached path moved into place.
 */
package com.lannetor.course.views.textviewhtml.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import android.text.style.LeadingMarginSpan

import com.lannetor.extensions.sp2px

import kotlin.math.abs

class LISpan(
    typeface: Typeface,
    val textSize: Float = 16f
) : FirstLineMarginSpan(typeface, 1.5f), LeadingMarginSpan {

    companion object {
        const val STANDARD_BULLET_RADIUS = 2
        const val STANDARD_GAP_WIDTH = 19
    }

    private val bulletRadius = sp2px(STANDARD_BULLET_RADIUS).toInt()
    private val gapWidth = sp2px(STANDARD_GAP_WIDTH).toInt()
    /**
     * Built on the first hardware-accelerated draw and reused for every later one.
     */
    private var bulletPath: Path? = null

    /**
     * The margin is the same on every line: gap plus half a gap, for example 38 + 19 = 57 px when
     * gapWidth comes to 38 px, and the bullet's centre sits at half a gap.
     */
    override fun getLeadingMargin(first: Boolean): Int = gapWidth + (gapWidth / 2)

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.textSize = textSize
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        super.updateMeasureState(textPaint)
        textPaint.textSize = textSize
    }

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // draw the bullet only on the line where this item starts; an ordered list numbers its
        // items instead
        if ((text as Spanned).getSpanStart(this) == start &&
            text.getSpans(start, end, OLSpan::class.java).none { it.numberAt(text, start) != null }
        ) {

            // save the previous style
            val previousStyle = paint.style

            // force to be filled
            paint.style = Paint.Style.FILL

            val yPosition = getYPosition(layout, start, top, bottom)
            val xPosition = (gapWidth / 2).toFloat()
            drawBullet(canvas, paint, xPosition, yPosition)

            // reset style
            paint.style = previousStyle
        }
    }

    private fun getYPosition(layout: Layout?, start: Int, top: Int, bottom: Int): Float =
        if (layout != null) {
            val line = layout.getLineForOffset(start)
            val baseline = layout.getLineTop(line)
            // The local named baseline holds the line top. The bullet sits at half the radius,
            // plus the raised ascent, minus half the font ascent, plus 2. With ascent -20, factor
            // 1.5 and radius 4: top + 2 + 30 - 10 + 2 = top + 24. Both ascents stay 0 until
            // chooseHeight has run.
            baseline.toFloat() + bulletRadius / 2 + abs(increasedAscent) - abs(originalAscent) / 2 + 2
        } else {
            ((top + bottom) / 2f)
        }

    private fun drawBullet(canvas: Canvas, paint: Paint, xPosition: Float, yPosition: Float) {
        if (canvas.isHardwareAccelerated) {
            drawHardwareAccelerated(canvas, paint, xPosition, yPosition)
        } else {
            canvas.drawCircle(xPosition, yPosition, bulletRadius.toFloat(), paint)
        }
    }

    private fun drawHardwareAccelerated(
        canvas: Canvas,
        paint: Paint,
        xPosition: Float,
        yPosition: Float
    ) {
        // The bullet path is built once around the origin and drawn translated.
        if (bulletPath == null) {
            bulletPath = Path()
            bulletPath!!.addCircle(
                0f,
                0f,
                bulletRadius.toFloat(),
                Path.Direction.CW
            )
        }

        canvas.save()
        canvas.translate(xPosition, yPosition)
        canvas.drawPath(bulletPath!!, paint)
        canvas.restore()
    }
}

/*
 * Draws a pulsing color layer over a FrameLayout's children. dispatchDraw starts the pulse lazily,
 * once the view has a size and is shown, by registering with a PulsingGroup whose animatedValue
 * drives each frame. Each frame draws the children into a saved layer, then paints the subclass's
 * paint over them with an alpha derived from that value. Disabling, detaching or hiding removes
 * the view from the group and clears animating, so a later draw can register again.
 */
package com.lannetor.views.pulsing

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.lannetor.R

abstract class BasePulsing(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = R.attr.pulsingLayoutStyle
) : FrameLayout(context, attrs, defStyleAttr) {

    protected var animating: Boolean = false

    var pulsingGroup: PulsingGroup? = null

    abstract val paint: Paint

    // Pulsing Design attributes:
    var timeInterpolator: TimeInterpolator = LinearInterpolator()

    var duration: Long = 1000

    var toAlpha: Float = 0f

    var color: Int = 0

    // Layout state
    var disabled: Boolean = false

    override fun onDetachedFromWindow() {
        stopPulsingAnimation()
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Disabled or zero-sized views draw their children plainly; a disabled view also leaves
        // its group and redraws.
        if (disabled || width <= 0 || height <= 0) {
            super.dispatchDraw(canvas)
            if (disabled) {
                stopPulsingAnimation()
                invalidate()
            }
        } else {
            ensureAnimationStarted()
            dispatchDrawUsingPaint(canvas)
        }
    }

    private fun dispatchDrawUsingPaint(canvas: Canvas) {
        // With no group, the layer and children are not drawn this frame.
        val pulsingGroup = pulsingGroup ?: return

        canvas.saveLayer(null, null)
        super.dispatchDraw(canvas)
        customizePaint(pulsingGroup.animatedValue)
        drawPaint(canvas, paint)
        canvas.restore()
    }

    open fun drawPaint(c: Canvas, paint: Paint) {
        c.drawPaint(paint)
    }

    private fun customizePaint(wavePercents: Float) {
        // Ramps from 0 to 1 and back to 0 over one cycle. At 0.25 the ramp gives 0.5, so with
        // toAlpha 0 the alpha is 127.
        val alpha: Float = (if (wavePercents < 0.5f) {
            wavePercents / 0.5f
        } else {
            (1 - wavePercents) / 0.5f
        })
        val newAlpha = 255 * (1f - toAlpha) * alpha
        paint.alpha = newAlpha.toInt()
    }

    private fun ensureAnimationStarted() {
        if (!animating && width > 0 && isShown) {
            // One subtraction per start, so 1.3 becomes 0.3.
            if (toAlpha > 1f) {
                toAlpha -= 1f
            }

            if (pulsingGroup == null) {
                pulsingGroup = PulsingGroup()
            }

            paint.alpha = 1
            paint.color = color
            pulsingGroup?.addView(this, duration, timeInterpolator)
            animating = true
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (!isShown) {
            stopPulsingAnimation()
        }
    }

    fun stopPulsingAnimation() {
        pulsingGroup?.removeView(this)
        animating = false
    }
}

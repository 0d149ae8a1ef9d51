package com.lannetor.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose picture fills the height and slowly pans from its left edge to its right
 * edge while zooming in slightly (Ken Burns effect).
 */
class HorizontalKenBurnsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val panMatrix = Matrix()
    private var animator: ValueAnimator? = null
    private var progress = 0f

    init {
        scaleType = ScaleType.MATRIX
    }

    /**
     * Runs one pan over durationMillis, replacing a pan still running.
     */
    fun burn(durationMillis: Long) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                applyFrame()
            }
            start()
        }
    }

    /**
     * At progress 0 the image's left edge is at the view's left; at 1 its right edge is at the
     * view's right, and it is ZOOM (10 %) larger.
     */
    private fun applyFrame() {
        val image = drawable ?: return
        val imageWidth = image.intrinsicWidth
        val imageHeight = image.intrinsicHeight
        if (imageWidth <= 0 || imageHeight <= 0 || width == 0 || height == 0) return
        val cover = maxOf(width.toFloat() / imageWidth, height.toFloat() / imageHeight)
        val scale = cover * (1f + ZOOM * progress)
        val overflowX = imageWidth * scale - width
        val overflowY = imageHeight * scale - height
        panMatrix.reset()
        panMatrix.setScale(scale, scale)
        panMatrix.postTranslate(-overflowX * progress, -overflowY / 2f)
        imageMatrix = panMatrix
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyFrame()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val ZOOM = 0.1f
    }
}

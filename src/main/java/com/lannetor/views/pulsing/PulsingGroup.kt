package com.lannetor.views.pulsing

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View

/**
 * One pulse clock shared by placeholder views, so they pulse in step. Runs while at least one view
 * is added and redraws every added view on each frame; views read [animatedValue] when drawing.
 */
class PulsingGroup {
    private val views = LinkedHashSet<View>()
    private var animator: ValueAnimator? = null

    /**
     * Position in the current pulse cycle, from 0 to 1.
     */
    val animatedValue: Float
        get() = animator?.animatedValue as? Float ?: 0f

    /**
     * The first view added sets the cycle's duration and interpolator.
     */
    fun addView(view: View, duration: Long, interpolator: TimeInterpolator) {
        views.add(view)
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                this.duration = duration
                this.interpolator = interpolator
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { views.toList().forEach(View::invalidate) }
                start()
            }
        }
    }

    fun removeView(view: View) {
        views.remove(view)
        if (views.isEmpty()) {
            animator?.cancel()
            animator = null
        }
    }
}

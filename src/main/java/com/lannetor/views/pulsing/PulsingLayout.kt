package com.lannetor.views.pulsing

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import com.lannetor.R

/**
 *
 * Pulsing Effect extends {@link FrameLayout}
 * in order to simplify pulsing effect usage.
 * Apart from standard {@link FrameLayout} behavior, a pulse effect is applied to all
 * of your layout content.
 *
 * Here is an example of how to configure this view:
 *
 * <com.lannetor.views.pulsing.PulsingLayout
 * android:layout_width="match_parent"
 * android:layout_height="match_parent"
 * app:pulseColor="@color/grey_component_medium"
 * app:pulseDuration="1000"
 * app:pulseAlphaTo="0" >

 *
 * </com.lannetor.views.pulsing.PulsingLayout>
 *
 *
 */

class PulsingLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.pulsingLayoutStyle
) : BasePulsing(context, attrs, defStyleAttr) {

    private val maskPaint: Paint

    override val paint: Paint
        get() = maskPaint

    var stopDelay: Long = 0

    private val stopRunnable: Runnable

    init {
        val maskPaint = Paint()
        maskPaint.isDither = true
        maskPaint.isFilterBitmap = true
        // SRC_ATOP paints only where children already drew and keeps their alpha, so the pulse
        // tints the content's shape.
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        this.maskPaint = maskPaint

        setWillNotDraw(false)

        context.theme.obtainStyledAttributes(attrs, R.styleable.PulsingLayout, defStyleAttr, 0)
                .run {
                    try {
                        // The fallback is a color resource id, so it is resolved to a color value
                        // first.
                        color = getColor(R.styleable.PulsingLayout_pulseColor, this@PulsingLayout.getColor(DEFAULT_COLOR))

                        toAlpha = getFloat(R.styleable.PulsingLayout_pulseAlphaTo, DEFAULT_ALPHA_TO)

                        duration = getInteger(R.styleable.PulsingLayout_pulseDuration, DEFAULT_DURATION)
                                .toLong()
                    } finally {
                        // The finally block recycles the TypedArray even if reading an attribute
                        // throws.
                        recycle()
                    }
                }

        // Only disabled is set here. The next dispatchDraw stops the animation, and pulsing stays
        // off until disabled is cleared.
        stopRunnable = Runnable { disabled = true }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (!isShown) {
            stopPulsingAnimation()
        }
    }

    /**
     *  Disables the pulsing effect on the main thread, after [stopDelay] milliseconds if it is set.
     */
    fun stop() {
        // Posting to the main looper lets stop() be called from any thread. Each call queues
        // another run.
        val handler = Handler(Looper.getMainLooper())
        if (stopDelay > 0) {
            handler.postDelayed(stopRunnable, stopDelay)
        } else {
            handler.post(stopRunnable)
        }
    }

    private fun getColor(color: Int) =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                context.getColor(color)
            } else {
                context.resources.getColor(color)
            }
    companion object {
        private val DEFAULT_COLOR = R.color.grey_component_medium
        private const val DEFAULT_DURATION = 1000
        private const val DEFAULT_ALPHA_TO = 0f
    }
}

/*
 * Shows one ImageContent in a pulsing image view, sizing it from the content's aspect ratio and,
 * for the SMALL layout, capping and centring its width. onMeasure and onLayout both pass the width
 * inside the padding through layoutAdaptedWidth, so the measured height and the laid-out width
 * agree. The first layout pass also starts the image load, and a flag stops later passes from
 * starting it again.
 */
package com.lannetor.views

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import com.lannetor.R
import com.lannetor.data.models.bo.courses.lessons.steps.content.ImageContent
import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout
import com.lannetor.extensions.toPx
import com.lannetor.glide.ImageLoaderContract
import com.lannetor.views.pulsing.PulsingGroup
import com.lannetor.views.pulsing.PulsingImageView
import kotlin.math.roundToInt

class ScaledImageView(
    context: Context,
    @StyleRes defStyleRes: Int,
    var image: ImageContent?,
    val imageLoaded: ((PulsingImageView) -> Unit)? = null
) : LinearLayout(context, null, 0, defStyleRes) {

    val imageView: PulsingImageView
    var group: PulsingGroup? = null
        private set
    /**
     * Set after the first load request because onLayout runs on every relayout and would otherwise
     * start the load each time.
     */
    private var isImageLoaded = false
    var imageLoader: ImageLoaderContract?
        get() = imageView.imageLoader
        set(value) {
            imageView.imageLoader = value
        }

    init {
        // Fully transparent red (alpha 0)
        setBackgroundColor(0xFF0000)


        imageView = PulsingImageView(context, null)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.background = ResourcesCompat.getDrawable(resources, R.drawable.course_image_placeholder, null)

        // The placeholder background stays until a load succeeds and is then cleared.
        imageView.setOnLoadingSuccess { imageView.setBackgroundResource(0) }
        imageView.setToAlpha(PULSING_TO_ALPHA)
        imageView.setDuration(PULSING_DURATION)
        imageView.setColor(ResourcesCompat.getColor(resources, PULSING_COLOR, null))
        this.addView(imageView)

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val layoutWidth = (r - l) - paddingStart - paddingEnd

        val adapt = layoutAdaptedWidth(layoutWidth)

        if (image?.layout == ImageLayout.SMALL) {
            // Centres using the full view width, padding included: a width of 1000 and an adapted
            // width of 300 give 350 on each side.
            val sides = ((r - l) - adapt) / 2
            imageView.layout(sides, 0, sides + adapt, measuredHeight)

        } else {
            imageView.layout(paddingStart, 0, paddingStart + adapt, measuredHeight)
        }
        if (!isImageLoaded) {
            imageView.loadOptimizedWidth(
                image?.url ?: "",
                image?.width,
                group,
                onSuccess = { imageLoaded?.invoke(imageView) },
                placeholder = R.drawable.course_image_placeholder
            )
            isImageLoaded = true
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val adaptedWidth = layoutAdaptedWidth(widthSize - paddingStart - paddingEnd)

        // If both dimensions are missing or zero this is 0/0, which is NaN and falls back to a
        // square. For example, 400x300 content at an adapted width of 800 measures 600 tall.
        val ratio = ((image?.height ?: 0).toFloat() / (image?.width ?: 0).toFloat())

        var heightRatio = 1f
        if (!ratio.isNaN()) {
            heightRatio = ratio
        }

        setMeasuredDimension(widthSize, (adaptedWidth * heightRatio).roundToInt())
    }

    private fun layoutAdaptedWidth(defWidth: Int): Int {
        // Only SMALL images are capped, at their own width run through toPx. Any other layout, or
        // an image wider than the space, uses the full available width.
        if (image?.layout == ImageLayout.SMALL && defWidth > (image?.width ?: 0).toPx().toInt()) {
            return (image?.width ?: 0).toPx().toInt()
        }

        return defWidth
    }

    companion object {
        @ColorRes
        private val PULSING_COLOR = R.color.white_standard
        private const val PULSING_DURATION: Long = 1000
        private const val PULSING_TO_ALPHA: Float = 0.2f
    }

}

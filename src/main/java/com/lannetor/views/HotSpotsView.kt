/*
 * Shows a lesson image with tappable pulsing hot spots laid over it. Construction picks a style
 * from the image's layout and adds a ScaledImageView. When that view calls back with its
 * PulsingImageView, setHotSpot adds a ConstraintLayout sized to it, then one RipplePulseLayout for
 * each entry of content.content, placed by percentage. Tapping a spot first reports it through
 * onClick and then shows a HotSpotDialog on the given fragment.
 */
package com.lannetor.views

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.lannetor.R
import com.lannetor.data.models.dto.courses.lessons.steps.HotSpotContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.HotSpotDataContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.ImageContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout
import com.lannetor.glide.ImageLoaderContract
import com.lannetor.views.pulsing.PulsingImageView

class HotSpotsView(
    context: Context,
    val content: HotSpotContentDto,
    val imageLoader: ImageLoaderContract,
    val fragment: Fragment,
    val onClick: (HotSpotDataContentDto) -> Unit
) : RelativeLayout(context) {

    init {
        initView()
    }

    private fun initView() {
        // A null image, a null layout, or any value other than LARGE and SMALL falls back to the
        // medium style.
        val style = when (content.image?.layout) {
            ImageLayout.LARGE -> R.style.StepImageLarge
            ImageLayout.SMALL -> R.style.StepImageSmall
            else -> R.style.StepImageMedium
        }
        val imageView =
            ScaledImageView(
                context,
                style,
                content.image?.toImageContent(),
                { target: PulsingImageView ->
                    setHotSpot(target, content.image)
                }
            )

        imageView.imageLoader = imageLoader
        addView(imageView)
    }

    private fun selectHotSpot(hostSpotDataContentDto: HotSpotDataContentDto) {
        onClick(hostSpotDataContentDto)
        HotSpotDialog(hostSpotDataContentDto).show(fragment)
    }

    private fun setHotSpot(target: PulsingImageView, item: ImageContentDto?) {
        val constraints = ConstraintLayout(context)
        val width = context.resources.getDimension(R.dimen._50sdp)
        val height = context.resources.getDimension(R.dimen._50sdp)
        val mapParam =
            LayoutParams(
                width.toInt(),
                height.toInt()
            )

        mapParam.addRule(CENTER_IN_PARENT)
        mapParam.setMargins(0, 0, 0, 0)
        constraints.layoutParams = mapParam

        addView(constraints)
        val viewsList: MutableList<View> = ArrayList()
        // The overlay starts as a 50sdp square and is then resized to the target's current pixel
        // size, so it matches the image only once the target has been measured.
        constraints.layoutParams.height = target.height
        constraints.layoutParams.width = target.width
        for (i in content.content) {
            val spotView = RipplePulseLayout(context, null)
            val width = context.resources.getDimension(R.dimen._50sdp).toInt()
            val height = context.resources.getDimension(R.dimen._50sdp).toInt()
            spotView.layoutParams = LayoutParams(width, height)
            // This is the vertical pixel offset: top is a percentage of the target height, so a
            // height of 400 with top 25 gives 100, and a null top gives 0.
            val spotWidthPercentage = target.height.toFloat().times(i.top?.toFloat()?.div(100) ?: 0f)
            val spotHeightPercentage = target.width.toFloat().times(i.left?.toFloat()?.div(100) ?: 0f)
            // Subtracting _25sdp vertically and _13sdp horizontally shifts the 50sdp spot up and
            // left from the computed point, so a null coordinate places it partly past the top or
            // left edge.
            val spotWidth = spotWidthPercentage - context.resources.getDimension(R.dimen._25sdp)
            val spotHeight = spotHeightPercentage - context.resources.getDimension(R.dimen._13sdp)
            spotView.y = spotWidth
            spotView.x = spotHeight
            spotView.id = generateViewId()
            viewsList.add(spotView)

            spotView.setOnClickListener {
                selectHotSpot(i)
            }
        }
        // Spots go straight into this layout after the image and the overlay, so they are drawn
        // above both.
        for (v in viewsList) {
            addView(v)
        }
    }
}

/*
 * Builds gallery pages on demand for a ViewPager. Each page inflates gallery_content_item and
 * stacks a ScaledImageView, styled by the image's layout, above an optional caption in a vertical
 * LinearLayout. The page view itself is the key object: instantiateItem returns it,
 * isViewFromObject matches it by identity, and destroyItem removes it. setPrimaryItem re-measures
 * a DynamicHeightViewPager whenever the page shown changes, and currentPosition records which page
 * that is.
 */
package com.lannetor.course.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.lannetor.R
import com.lannetor.data.models.dto.courses.lessons.steps.ImageContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout
import com.lannetor.glide.ImageLoaderContract
import com.lannetor.utils.DynamicHeightViewPager
import com.lannetor.views.ScaledImageView
import com.lannetor.views.toImageContent

/**
 * One page per gallery image, with its caption under it when it has one.
 */
class GalleryContentAdapter(
    val context: Context,
    private val images: List<ImageContentDto>,
    private val imageLoader: ImageLoaderContract
) : PagerAdapter() {

    /**
     * -1 matches no page, so the first setPrimaryItem call always measures.
     */
    private var currentPosition = -1

    override fun getCount(): Int = images.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(R.layout.gallery_content_item, container, false) as ViewGroup
        val image = images[position]
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
        // SMALL, MEDIUM and LARGE map to the same styles as TextStepViewFactory.imageStyle.
        val style = when (image.layout) {
            ImageLayout.SMALL -> R.style.StepImageSmall
            ImageLayout.MEDIUM -> R.style.StepImageMedium
            ImageLayout.LARGE -> R.style.StepImageLarge
        }
        content.addView(ScaledImageView(context, style, image.toImageContent()).apply {
            imageLoader = this@GalleryContentAdapter.imageLoader
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        })
        // A null, empty or whitespace-only caption adds no TextView.
        if (!image.caption.isNullOrBlank()) {
            content.addView(TextView(context, null, 0, R.style.StepImageCaption).apply { text = image.caption })
        }
        page.addView(content)
        container.addView(page)
        return page
    }

    /**
     * A DynamicHeightViewPager takes the height of the page shown.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // setPrimaryItem can be called again for the same page; measuring only when the position
        // changes avoids repeating the pass.
        if (container is DynamicHeightViewPager && position != currentPosition) {
            currentPosition = position
            // The cast holds because instantiateItem returns the page View as its key.
            container.measureCurrentView(`object` as View)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}

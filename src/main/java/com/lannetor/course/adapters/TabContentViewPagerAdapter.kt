/*
 * Builds each page of a classic ViewPager from one tab entry: a scrollable vertical column with
 * HTML-capable text and, when the entry's media has a positive height, a styled scaled image
 * followed by a spacer. Pages are created in instantiateItem and removed in destroyItem. The page
 * view itself is the key object, and isViewFromObject compares it by identity. When the pager is a
 * DynamicHeightViewPager, setPrimaryItem asks it to measure the newly shown page so the pager's
 * height can follow that page's content.
 */
package com.lannetor.course.adapters

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.lannetor.R
import com.lannetor.course.views.textviewhtml.TextViewHTML
import com.lannetor.data.models.bo.courses.lessons.steps.content.ImageContent
import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout
import com.lannetor.data.models.dto.courses.lessons.steps.TabsDataContentDto
import com.lannetor.extensions.dimension
import com.lannetor.glide.ImageLoaderContract
import com.lannetor.utils.DynamicHeightViewPager
import com.lannetor.views.ScaledImageView
import com.lannetor.views.toImageContent

class TabContentViewPagerAdapter(val context: Context,
                                 private val imageList: List<TabsDataContentDto>,
                                 val imageLoader : ImageLoaderContract,
                                 val onImageClick: (Pair<ScaledImageView, ImageContent>) -> Unit) : PagerAdapter() {


    override fun getCount(): Int {
        return this.imageList.size
    }


    /**
     * Holds the position that was last measured. It starts at -1, which matches no page, so the
     * first primary page is always measured.
     */
    var currentPosition = -1

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflated without a parent, so the layout's root layout params are not applied. The
        // scroll view is added into this root below.
        val view = layoutInflater.inflate(R.layout.gallery_content_item, null)
        val scrollView = NestedScrollView(context)
        scrollView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val linearLayout = LinearLayout(context)
        linearLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        linearLayout.orientation = LinearLayout.VERTICAL
        scrollView.addView(linearLayout)
        val currentItem = imageList[position]
        val textView = getTextView()
        textView.text = currentItem.text
        linearLayout.addView(textView)
        // Missing media, or a height of 0 or less, skips the image so that only the text appears
        // on the page.
        if ((currentItem.media?.height?:0) > 0) {

            currentItem.media?.let {
                val styleId = when (it.layout) {
                    ImageLayout.SMALL -> R.style.StepImageSmall
                    ImageLayout.MEDIUM -> R.style.StepImageMedium
                    ImageLayout.LARGE -> R.style.StepImageLarge
                }
                val scaledImageView = ScaledImageView(context, styleId, currentItem.media!!.toImageContent())
                scaledImageView.imageLoader = imageLoader
                scaledImageView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                // Passes the tapped view together with its image content, so the click receiver
                // gets both.
                scaledImageView.setOnClickListener { onImageClick(Pair(scaledImageView, currentItem.media!!.toImageContent())) }
                linearLayout.addView(scaledImageView)
                linearLayout.addView(addSpacerView(R.dimen.author_step_margin_top))
            }

        }

        (view as ViewGroup).addView(scrollView)
        (container as ViewPager).addView(view, 0)

        // The inflated root is returned as the page key, and it is the same view that destroyItem
        // removes and isViewFromObject matches.
        return view
    }

    private fun addSpacerView(dimenId: Int): View {
        val spacer = View(context, null, 0, R.style.StepTextSpacer)
        spacer.minimumHeight = context.dimension(dimenId)
        return spacer
    }

    // Re-measures the pager height whenever a different page becomes primary
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        if (container !is DynamicHeightViewPager) return
        // A repeated call for the same position does nothing, so the pager is measured only when
        // the primary page changes.
        if (position != currentPosition) {

            currentPosition = position
            container.measureCurrentView(`object` as View)
        }

    }


    private fun getTextView(): TextViewHTML {
        val textView = TextViewHTML(context, null, 0, R.style.StepTextBreadTextTheme)
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.textSize = 16f
        // Bottom margin is in raw pixels, not converted from dp.
        val margin = 50
        val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, 0, margin)
        textView.layoutParams = layoutParams
        return textView
    }

    /**
     * Removes only the view. The page is rebuilt from imageList the next time instantiateItem runs
     * for that position.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}

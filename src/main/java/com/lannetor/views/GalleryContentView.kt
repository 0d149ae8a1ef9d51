/*
 * Hosts a ViewPager inflated from XML; setImageList builds a GalleryContentAdapter over the given
 * images and loader and installs it on the pager, replacing any earlier adapter.
 */
package com.lannetor.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

import com.lannetor.R
import com.lannetor.course.views.GalleryContentAdapter
import com.lannetor.data.models.dto.courses.lessons.steps.ImageContentDto
import com.lannetor.glide.ImageLoaderContract

class GalleryContentView : FrameLayout {

    /**
     * Uninitialized until setImageList runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: GalleryContentAdapter
    val viewPager: ViewPager

    /**
     * Only the two-argument constructor exists, so the view is created from layout XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.gallery_content_view_layout, this, true)
        viewPager = findViewById(R.id.gallery_pager)
    }


    fun setImageList(list: List<ImageContentDto>, imageLoader: ImageLoaderContract){
        adapter = GalleryContentAdapter(context, list, imageLoader)

        viewPager.adapter = adapter
    }
}

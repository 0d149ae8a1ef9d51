/*
 * Loads the image whose URL comes in the "url" argument into the full-screen ImageView, using the
 * injected image loader.
 */
package com.lannetor.course.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.lannetor.R
import com.lannetor.base.BaseFragment
import com.lannetor.glide.ImageLoaderContract
import org.koin.android.ext.android.inject

/** Shows one image of a step full screen. */
class ImageViewerFragment : BaseFragment() {
    private val imageLoader: ImageLoaderContract by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_image_viewer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "url" entry becomes an empty string; requireArguments throws if the fragment
        // has no arguments at all.
        val url = requireArguments().getString("url").orEmpty()
        imageLoader.loadOptimizedImage(url, view.findViewById<ImageView>(R.id.image_viewer_image))
    }
}

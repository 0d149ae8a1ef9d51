package com.lannetor.glide

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.lannetor.cloudinary.CloudinaryHelper

/**
 * Loads Cloudinary images into views at the size the view needs.
 */
interface ImageLoaderContract {
    /**
     * Loads the image with Cloudinary id (or URL) url, sized to width or, when null, to the laid-out
     * target. The placeholder shows while loading and on failure.
     */
    fun loadOptimizedImage(
        url: String,
        target: ImageView,
        crop: CropOptions? = null,
        @DrawableRes placeholderResId: Int? = null,
        width: Int? = null,
        onFailure: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null
    )

    /**
     * Loads a still frame of the video as poster, sized to the laid-out target.
     */
    fun loadVideoPoster(
        mediaAttributes: CloudinaryHelper.MediaAttributes,
        target: ImageView,
        @DrawableRes placeholderResId: Int?,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    )
}

/*
 * Loads Cloudinary images and video posters into ImageViews with Glide. Each public method asks
 * CloudinaryHelper for a sized URI, passing it the target and, for images, the optional width.
 * From that helper's callback it hands the URI to the private load. load builds one Glide request
 * with the crop, the placeholder and a listener, then puts it into the target. The success and
 * failure callbacks are invoked from Glide's RequestListener.
 */
package com.lannetor.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lannetor.cloudinary.CloudinaryHelper

/**
 * [ImageLoaderContract] over Glide; URLs come from Cloudinary. Loads use the application context,
 * so they are not bound to a screen's lifecycle.
 */
class ImageLoader(
    context: Context,
    private val cloudinary: CloudinaryHelper
) : ImageLoaderContract {

    private val context = context.applicationContext

    override fun loadOptimizedImage(
        url: String,
        target: ImageView,
        crop: CropOptions?,
        placeholderResId: Int?,
        width: Int?,
        onFailure: (() -> Unit)?,
        onSuccess: (() -> Unit)?
    ) {
        // Nothing is requested from Glide until the helper calls back with a URI. The callbacks
        // are passed on as onSuccess then onFailure, the reverse of this method's parameter order,
        // to match load's signature.
        cloudinary.getOptimizedImageUrl(url, target, width) { uri ->
            load(uri, target, crop, placeholderResId, onSuccess, onFailure)
        }
    }

    override fun loadVideoPoster(
        mediaAttributes: CloudinaryHelper.MediaAttributes,
        target: ImageView,
        placeholderResId: Int?,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // Posters always get CENTER, whatever crop the caller might want.
        cloudinary.getVideoPosterUrl(mediaAttributes, target) { uri ->
            load(uri, target, CropOptions.CENTER, placeholderResId, onSuccess, onFailure)
        }
    }

    private fun load(
        uri: Uri,
        target: ImageView,
        crop: CropOptions?,
        placeholderResId: Int?,
        onSuccess: (() -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        var request = Glide.with(context).load(uri)
        // The when covers every CropOptions value plus null. With null no transformation is added,
        // so the view's own setup decides the scaling.
        request = when (crop) {
            CropOptions.CENTER -> request.centerCrop()
            CropOptions.CIRCLE -> request.circleCrop()
            null -> request
        }
        // The same drawable is used as placeholder and as error image, so a failed load keeps
        // showing the placeholder instead of clearing the view.
        placeholderResId?.let { request = request.placeholder(it).error(it) }
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onFailure?.invoke()
                // Returning false leaves Glide's normal handling in place, so the error drawable
                // is still set on the view after onFailure runs.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess?.invoke()
                // Returning false lets Glide put the drawable into the view itself. Returning true
                // would leave the view unchanged.
                return false
            }
        }).into(target)
    }
}

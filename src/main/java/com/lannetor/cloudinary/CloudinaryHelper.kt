/*
 * Builds Cloudinary delivery URLs for images, video files, HLS streams, animated thumbnails and
 * still posters, plus a preprocessing chain for uploads. Every URL starts from url(), which uses
 * one shared MediaManager and sets https from the staging preference. Each public method then adds
 * a Transformation and a resource type and generates the URL for a public id. Methods that take a
 * View size the image to that view, wait through View.post when it has no size yet, and pass the
 * result to a callback rather than returning it.
 */
package com.lannetor.cloudinary

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.cloudinary.Transformation
import com.cloudinary.Url
import com.cloudinary.android.MediaManager
import com.cloudinary.android.preprocess.BitmapEncoder
import com.cloudinary.android.preprocess.ImagePreprocessChain
import com.cloudinary.android.preprocess.PreprocessChain
import com.lannetor.R
import com.lannetor.data.models.dto.settings.VideoMetadataDto
import com.lannetor.utils.preferences.PreferencesManager

class CloudinaryHelper(
    context: Context,
    private val preferences: PreferencesManager,
) {

    /**
     * Called only when MediaManager is first initialised below, so switching staging later changes
     * neither the cloud name nor the host.
     */
    private fun getCloudinaryConfiguration(context: Context): HashMap<String, Any> {
        val config = hashMapOf<String, Any>()

        if (preferences.isStaging()) {
            config["cloud_name"] = "example-cloud"
            config["api_key"] = "dummy"
            config["api_secret"] = "dummy"
            // Staging media come from the backend stand-in (see url()).
            config["cname"] = context.getString(R.string.cloudinary_staging_host)
        } else {
            config["cloud_name"] = "example-cloud"
            config["api_key"] = "dummy"
            config["api_secret"] = "dummy"
        }

        config["secure"] = true

        return config
    }

    /**
     * MediaManager.get throws IllegalStateException until init has run, and the catch then
     * initialises it with this class's configuration. If some earlier code already initialised it,
     * that setup is reused and this configuration is never applied.
     */
    var mediaManager: MediaManager = try {
        MediaManager.get()
    } catch (ise: IllegalStateException) {
        MediaManager.init(context, getCloudinaryConfiguration(context))
        MediaManager.get()
    }

    /** MediaManager makes every URL https from API 28; the staging stand-in answers plain http. */
    private fun url(): Url = mediaManager.url().secure(!preferences.isStaging())

    /**
     * The quality becomes a raw named profile; for example, STREAM becomes "sp_full_hd", which the
     * HLS URL below relies on.
     */
    private fun getBaseVideoUrl(quality: Mp4Quality): Url {
        return url()
            .transformation(Transformation<Transformation<*>>().rawTransformation(quality.mapToCloudinaryProfile()))
            .resourceType("video")
    }

    fun getRawFileUrl(): Url {
        return url().resourceType("raw")
    }

    fun getHlsStreamUrl(id: String): String {
        return getBaseVideoUrl(Mp4Quality.STREAM).generate("${id}.m3u8")
    }

    /**
     * Sizes come from the user's settings for LOW, STANDARD or HIGH, or from the fallback when
     * there are no settings; STREAM throws when settings exist. For example, 640x360 at "500k" in
     * mp4 for id "abc" gives the segment "w_640,h_360,br_500k,f_mp4" and a URL ending in
     * "abc.mp4".
     */
    fun getVideoUrl(id: String, quality: Mp4Quality): String {
        val metaData = quality.mapToCloudinaryQuality(preferences)

        val transformation = VideoTransformation()
            .width(metaData.width)
            .height(metaData.height)
            .bitrate(metaData.bitrate)
        // With no format, both the f_ part and the extension are left out, so the URL ends in the
        // bare id.
        if (metaData.format != null) {
            transformation.format(metaData.format)
        }

        return url()
            .resourceType("video")
            .transformation(transformation)
            .generate(id) + (metaData.format?.let { ".$it" } ?: "")
    }

    /**
     * An unlaid view reports size 0, so the work is posted to run after layout and the callback
     * arrives later on the view's thread. A view still unsized at that point gives zero
     * dimensions.
     */
    fun getVideoThumbnailUrl(mediaAttributes: MediaAttributes, view: ImageView, callback: (Uri) -> Unit) {
        val imgHeight = view.height
        val imgWidth = view.width
        if (imgWidth > 0 && imgHeight > 0) {
            callback(createVideoThumbnailUrl(mediaAttributes.copy(width = imgWidth, height = imgHeight)))
        } else {
            view.post {
                callback(createVideoThumbnailUrl(mediaAttributes.copy(width = view.width, height = view.height)))
            }
        }
    }

    fun getVideoPosterUrl(
        mediaAttributes: MediaAttributes,
        view: ImageView,
        callback: (Uri) -> Unit
    ) {
        val imgHeight = view.height
        val imgWidth = view.width
        if (imgWidth > 0 && imgHeight > 0) {
            callback(createVideoPosterUrl(mediaAttributes.copy(width = imgWidth, height = imgHeight)))
        } else {
            view.post {
                callback(createVideoPosterUrl(mediaAttributes.copy(width = view.width, height = view.height)))
            }
        }
    }

    private fun createVideoPosterUrl(mediaAttributes: MediaAttributes): Uri {
        val transformation = Transformation<Transformation<*>>()
            .width(mediaAttributes.width)
            .height(mediaAttributes.height)
            .crop("fill")
        // Setting start and end to the same offset selects a single frame; with no offset, neither
        // is sent.
        mediaAttributes.startOffset?.let {
            transformation.startOffset(it)
            transformation.endOffset(it)
        }
        transformation.quality(FULL_IMAGE_QUALITY)
        val replacedUrl = url().transformation(transformation)
            .resourceType("video")
            .generate("${mediaAttributes.url}.png")
        return Uri.parse(replacedUrl)
    }

    private fun createVideoThumbnailUrl(mediaAttributes: MediaAttributes): Uri {
        val transformation = Transformation<Transformation<*>>()
            .width(mediaAttributes.width)
            .height(mediaAttributes.height)
            .crop("fill")
            .flags("animated")
            .flags("lossy")
            .effect("loop")
        mediaAttributes.startOffset?.let {
            transformation.startOffset(it)
        }
        mediaAttributes.endOffset?.let {
            transformation.endOffset(it)

            // Duration is end minus start, with a missing start counted as 0; for example, start 2
            // and end 5 give 3. An end of 0 or less sets no duration.
            if (it > 0) {
                transformation.duration(it - (mediaAttributes.startOffset ?: 0f))
            }
        }
        transformation.quality(THUMBNAIL_IMAGE_QUALITY)
        val replacedUrl = url()
            .transformation(transformation)
            .resourceType("video")
            .generate("${mediaAttributes.url}.gif")
        return Uri.parse(replacedUrl)
    }

    enum class Format {
        PNG
    }

    fun getImageUrl(id: String, format: Format? = null): String {
        val transformation = Transformation<Transformation<*>>().quality(FULL_IMAGE_QUALITY)
        if (format == Format.PNG) {
            transformation.fetchFormat("png")
        }
        return url().transformation(transformation).generate(id)
    }

    /**
     * Height must be positive even though only the width is used. An explicit width is honoured
     * only in the immediate branch, because the posted branch reads view.width.
     */
    fun getOptimizedImageUrl(id: String, view: View, width: Int?, format: Format? = null, callback: (Uri) -> Unit) {
        val postedWidth = width ?: view.width
        val imgHeight = view.height
        if (postedWidth > 0 && imgHeight > 0) {
            callback(createOptimizedImageUrl(id, postedWidth, format))
        } else {
            view.post {
                callback(createOptimizedImageUrl(id, view.width, format))
            }
        }
    }

    fun createOptimizedImageUrl(id: String, width: Int, format: Format? = null): Uri {
        val transformation = Transformation<Transformation<*>>()
            .quality(FULL_IMAGE_QUALITY)
        // A width of 0 or less leaves only quality and the fit crop, so the image is not resized.
        if (width > 0) {
            transformation.width(width)
        }
        transformation.crop("fit")
        if (format == Format.PNG) {
            transformation.fetchFormat("png")
        }
        val replacedUrl = url().transformation(transformation).generate(id)
        return Uri.parse(replacedUrl)
    }

    private class VideoTransformation : Transformation<Transformation<*>>() {
        val keys: Array<String> = arrayOf("width", "height", "bit_rate", "fetch_format")
        val prefixes: Array<String> = arrayOf("w", "h", "br", "f")

        fun width(width: Int): VideoTransformation {
            super.width(width)
            return this
        }

        fun height(height: Int): VideoTransformation {
            super.height(height)
            return this
        }

        fun bitrate(bitrate: String): VideoTransformation {
            super.bitRate(bitrate)
            return this
        }

        fun format(format: String): VideoTransformation {
            super.fetchFormat(format)
            return this
        }

        /**
         * Joins only the known keys, in a fixed order, as short "prefix_value" pairs.
         */
        override fun generate(): String {
            val transformations = mutableListOf<String>()

            keys.indices.forEach { i ->
                val key = keys[i]
                val prefix = prefixes[i]
                // transformation is the base class's parameter map, filled by the setters above;
                // parameters outside keys are not emitted. keys and prefixes pair by index, so
                // they must keep the same length and order.
                val value = transformation[key]

                if (value != null) {
                    transformations.add("${prefix}_$value")
                }
            }

            return transformations.joinToString(",")
        }
    }

    data class MediaAttributes(
        val url: String,
        val width: Int,
        val height: Int,
        val startOffset: Float? = null,
        val endOffset: Float? = null,
        var uri: Uri? = null
    )

    companion object {
        /**
         * Posters and plain images use 60, and animated thumbnails use the lower 40.
         */
        private const val FULL_IMAGE_QUALITY = 60
        private const val THUMBNAIL_IMAGE_QUALITY = 40

        /**
         * Scales an image down so neither side exceeds maxSize, then encodes it; by default that
         * is 600 pixels and WEBP at quality 80.
         */
        fun preprocessImage(
            maxSize: Int = 600,
            quality: Int = 80,
            format: BitmapEncoder.Format = BitmapEncoder.Format.WEBP
        ): PreprocessChain<Bitmap> {
            return ImagePreprocessChain.limitDimensionsChain(maxSize, maxSize)
                .saveWith(BitmapEncoder(format, quality))
        }
    }
}

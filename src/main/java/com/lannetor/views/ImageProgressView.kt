/*
 * Builds a course thumbnail by inflating course_thumb_nail into itself, combining a pulsing cover
 * image, a progress bar, a check mark and an author avatar. Sizes and the initial progress come
 * from CourseProgressThumbNail attributes with pixel defaults. They are read once in init and
 * applied to the children's layout params. Setting progress at any time updates the bar and
 * collapses it to zero height while the percentage is zero. Images load only after imageLoader has
 * been assigned.
 */
package com.lannetor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.lannetor.R
import com.lannetor.extensions.toPx
import com.lannetor.extensions.toggleVisibility
import com.lannetor.glide.CropOptions
import com.lannetor.glide.ImageLoaderContract
import com.lannetor.views.pulsing.PulsingGroup
import com.lannetor.views.pulsing.PulsingImageView

class ImageProgressView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val defaultProgress: Float = 0f
    private val defaultCheckMarkSize = toPx(66).toInt()
    private val defaultProgressHeight = toPx(6).toInt()
    private val defaultAvatarWidth = toPx(38).toInt()
    private val defaultAvatarPaddingStart = toPx(7).toInt()
    private val defaultAvatarPaddingBottom = toPx(7).toInt()

    /**
     * This is the bar thickness restored whenever progress is above zero; init replaces it with
     * the attribute value.
     */
    private var progressHeight: Int = defaultProgressHeight
    private val progressBar: ProgressBar
    private val imageView: PulsingImageView
    private val courseFinishedCheckBox: ImageView
    private val authorImage: ImageView

    var imageLoader: ImageLoaderContract? = null
    /**
     * Progress is expected as a fraction, because updateProgress multiplies it by 100 for the bar.
     */
    var progress: Float = defaultProgress
        set(value) {
            field = value
            updateProgress(value)
        }

    init {
        inflate(context, R.layout.course_thumb_nail, this)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CourseProgressThumbNail, 0, 0
        )

        // The children must be looked up before progress is first assigned, because its setter
        // writes to progressBar.
        progressBar = findViewById(R.id.course_thumb_nail_progress_bar)
        imageView = findViewById(R.id.course_thumb_nail_image_view)
        courseFinishedCheckBox = findViewById(R.id.fragment_course_finished_image_view)
        authorImage = findViewById(R.id.author_image)

        // The indices are positions in the R.styleable.CourseProgressThumbNail array. At this
        // point the setter still sees the default progressHeight, which is why updateProgress runs
        // again at the end of init.
        progress = typedArray.getFloat(5, defaultProgress)
        val checkMarkSize = typedArray.getDimensionPixelSize(
            3,
            defaultCheckMarkSize
        )
        val progressThickness = typedArray.getDimensionPixelSize(
            4,
            progressHeight
        )
        progressHeight = progressThickness
        val avatarSize = typedArray.getDimensionPixelSize(
            2,
            defaultAvatarWidth
        )
        val avatarStartMargin = typedArray.getDimensionPixelSize(
            1,
            defaultAvatarPaddingStart
        )
        val avatarMarginBottom = typedArray.getDimensionPixelSize(
            0,
            defaultAvatarPaddingBottom
        )
        // Recycling returns the typed array to a shared pool, so no reads may follow this line.
        typedArray.recycle()

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        imageView.setColor(ResourcesCompat.getColor(resources, R.color.white_standard, null))
        imageView.setToAlpha(ResourcesCompat.getFloat(resources, R.dimen.pulsing_to_alpha))
        imageView.setDuration(getResources().getInteger(R.integer.pulsing_duration).toLong())
        configCheckMark(checkMarkSize)
        configProgress(progressThickness)
        configAvatar(avatarSize, avatarStartMargin, avatarMarginBottom)
        // This re-applies progress now that progressHeight holds the attribute value. It also
        // overrides the thickness configProgress just set, giving zero height when progress is
        // zero.
        updateProgress(progress)
    }

    private fun configCheckMark(checkMarkSize: Int) {
        val layoutParams = courseFinishedCheckBox.layoutParams
        layoutParams.height = checkMarkSize
        layoutParams.width = checkMarkSize
        courseFinishedCheckBox.layoutParams = layoutParams
    }

    private fun configAvatar(avatarSize: Int, avatarStartMargin: Int, avatarMarginBottom: Int) {
        val layoutParams = authorImage.layoutParams
        val params: LayoutParams = layoutParams as LayoutParams
        params.marginStart = avatarStartMargin
        params.setMargins(avatarStartMargin, 0, 0, avatarMarginBottom)
        params.width = avatarSize
        params.height = avatarSize
        authorImage.layoutParams = params
    }

    private fun configProgress(progressThickness: Int) {
        val layoutParams = progressBar.layoutParams
        layoutParams.height = progressThickness
        progressBar.layoutParams = layoutParams
    }

    private fun updateProgress(progress: Float) {
        // The value is truncated, not rounded: 0.5 gives 50, 0.999 gives 99, and anything below
        // 0.01 gives 0, which hides the bar.
        val progressValue = (progress * 100).toInt()
        progressBar.progress = progressValue
        val progressThickness = if (progressValue > 0) progressHeight else 0
        configProgress(progressThickness)
    }

    fun toggleCheckMark(show: Boolean) {
        toggleVisibility(courseFinishedCheckBox, show)
    }

    fun loadAuthorAvatar(url: String) {
        // The avatar stays invisible until the loader's completion callback runs; with no
        // imageLoader set it stays hidden.
        authorImage.visibility = View.INVISIBLE
        imageLoader?.loadOptimizedImage(url, authorImage, CropOptions.CIRCLE) {
            authorImage.visibility = View.VISIBLE
        }
    }

    fun loadImageOptimized(url: String, group: PulsingGroup? = null, placeholder: Int? = null) {
        // Nothing happens while imageLoader is null. Otherwise the loader is handed to the pulsing
        // view before loading, because that view loads through its own loader reference.
        imageLoader?.let {
            imageView.imageLoader = it
            imageView.loadOptimized(url, group = group, placeholder = placeholder)
        }
    }
}

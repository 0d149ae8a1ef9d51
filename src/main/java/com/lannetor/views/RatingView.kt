/*
 * A horizontal row of five star images showing a rating, with filled stars first and outlined
 * stars after. The rating comes from XML attributes or setRating. Each rebuild removes every star
 * and creates new ones. When clicks are allowed, tapping a star reports its 1-based number to the
 * external listener and, if the number changed, rebuilds the row with that many filled stars.
 */
package com.lannetor.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.lannetor.R
import com.lannetor.extensions.toPx

class RatingView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private val defaultAllowClick = true
    private val defaultRating = 0
    private val defaultStarSize = 21.toPx()
    private val defaultStarSpacing = 0.toPx()

    private var allowClick = true

    private var externalClickListener: RatingViewInterface? = null

    private val maxRating = 5

    private val starSize: Float

    private var starSpacing: Float = 0f

    private var currentRating = defaultRating

    private fun addStars(rating: Int) {
        removeAllViews()
        // The counter runs across both loops, so the stars get indices 0 to 4 from left to right.
        // Rating 3 gives filled stars 0 to 2 and outlined stars 3 and 4.
        var filledStars = 0
        for (i in 0 until rating) {
            addView(getFilledStar(context, filledStars++) {
                handleClick(it)
            })
        }

        val outlineStars = maxRating - rating
        for (i in 0 until outlineStars) {
            addView(getStarBorder(context, filledStars++) { handleClick(it) })
        }
    }

    fun setOnClickListener(listener: RatingViewInterface) {
        externalClickListener = listener
    }

    private fun handleClick(starIndex: Int) {
        externalClickListener?.onClick(starIndex + 1)
        // The listener hears every tap, even on the star matching the current rating, but only a
        // change rebuilds the row.
        if (starIndex + 1 == currentRating) return
        currentRating = starIndex + 1
        removeAllViewsInLayout()
        addStars(starIndex + 1)
    }

    private fun getFilledStar(
        context: Context,
        index: Int,
        handleClick: (Int) -> Unit
    ): ImageView {
        return getStar(context, R.drawable.ic_star_filled_large, index, handleClick)
    }

    private fun getStarBorder(
        context: Context,
        index: Int,
        handleClick: (Int) -> Unit
    ): ImageView {
        return getStar(context, R.drawable.ic_star_empty_large, index, handleClick)
    }

    private fun getStar(
        context: Context,
        drawable: Int,
        starIndex: Int,
        handleClick: (Int) -> Unit
    ): ImageView {
        val image = context.getDrawable(drawable)
        return ImageView(context).apply {
            layoutParams =
                LayoutParams(starSize.toInt(), starSize.toInt()).apply {
                    // Only indices 1 and 3 get side margins, so each gap between neighbours holds
                    // one spacing. A 4 px spacing puts 4 px on both sides of the second and fourth
                    // stars.
                    if (everySecond(starIndex)) {
                        setMargins(
                            starSpacing.toInt(),
                            0,
                            starSpacing.toInt(),
                            0
                        )
                    }
                }
            setImageDrawable(image)
            // When allowClick is false, stars are built with no click listener.
            if (allowClick) setOnClickListener {
                handleClick(starIndex)
            }
        }
    }

    private fun everySecond(starIndex: Int): Boolean {
        return (starIndex + 1) % 2 == 0
    }

    /**
     * This block runs after the property initializers above, so the defaults already exist.
     * starSize must be set here before addStars reads it through getStar.
     */
    init {
        orientation = HORIZONTAL
        context.obtainStyledAttributes(attrs, R.styleable.RatingView).apply {
            currentRating = getInt(R.styleable.RatingView_rating, defaultRating)
            allowClick = getBoolean(R.styleable.RatingView_allowClick, defaultAllowClick)
            starSize = getDimension(R.styleable.RatingView_starSize, defaultStarSize)
            starSpacing = getDimension(R.styleable.RatingView_starSpacing, defaultStarSpacing)
            recycle()
        }

        // An XML rating outside 0 to 5 makes inflation fail with this exception.
        if (currentRating < 0 || currentRating > maxRating)
            throw IllegalArgumentException(
                "Illegal rating. The rating must be between 0 and $maxRating, but was $currentRating."
            )

        addStars(currentRating)
    }

    fun setRating(rating: Float) {
        // The float is truncated toward zero, so 3.7 shows three filled stars.
        currentRating = rating.toInt()
        addStars(rating.toInt())
    }
}

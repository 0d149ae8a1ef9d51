package com.lannetor.views

/**
 * Hears a tap on a [RatingView] star, with the 1-based rating it stands for.
 */
interface RatingViewInterface {
    fun onClick(rating: Int)
}

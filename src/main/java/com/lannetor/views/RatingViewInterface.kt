package com.lannetor.views

/**
 * Told the 1-based rating of the star tapped in a RatingView.
 */
fun interface RatingViewInterface {
    fun onClick(rating: Int)
}

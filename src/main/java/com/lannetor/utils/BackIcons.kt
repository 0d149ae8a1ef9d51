/*
 * Maps each back-button style to the drawable resource shown for it.
 */
package com.lannetor.utils

import androidx.annotation.DrawableRes
import com.lannetor.R

enum class BackIcons(@DrawableRes val resId:Int) {
    BACK_ARROW(R.drawable.ic_back_arrow),
    BACK_CROSS(R.drawable.ic_back_cross),
    WHITE_BACK_ARROW(R.drawable.ic_white_back_arrow)
}

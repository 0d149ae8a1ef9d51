package com.lannetor.extensions

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.annotation.DimenRes

/**
 * Converts dp to pixels with the screen density, e.g. 20 dp at density 2 gives 40f.
 */
fun Int.toPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

@JvmName("dpToPx")
fun toPx(dp: Int): Float = dp.toPx()

/**
 * Converts sp to pixels, following the user's font scale.
 */
fun sp2px(sp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics)

fun Context.dimension(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

/**
 * Shows the view, or removes it from the layout (GONE).
 */
fun View.toggleVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("toggleVisibilityOf")
fun toggleVisibility(view: View, visible: Boolean) = view.toggleVisibility(visible)

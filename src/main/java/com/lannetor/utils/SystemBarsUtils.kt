package com.lannetor.utils

import android.app.Activity
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.lannetor.base.BaseActivity

fun Fragment.setSystemBarsTransparent(isTransparent: Boolean) {
    (activity as? BaseActivity)?.setSystemBarsTransparent(isTransparent)
}

/**
 * Height of the status bar in pixels, 0 when the system does not tell it.
 */
fun statusBarHeight(activity: Activity): Int {
    val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
}

/**
 * Hidden, the navigation bar comes back for a moment on a swipe from the screen edge.
 */
fun showNavigationBar(window: Window, show: Boolean) {
    WindowInsetsControllerCompat(window, window.decorView).run {
        if (show) {
            show(WindowInsetsCompat.Type.navigationBars())
        } else {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.navigationBars())
        }
    }
}

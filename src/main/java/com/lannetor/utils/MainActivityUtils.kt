package com.lannetor.utils

import androidx.fragment.app.Fragment
import com.lannetor.MainActivity

/**
 * Raises or flattens the app bar under the toolbar; only MainActivity has one.
 */
fun Fragment.setActionBarBorderVisibility(visible: Boolean) {
    (activity as? MainActivity)?.setActionBarBorderVisibility(visible)
}

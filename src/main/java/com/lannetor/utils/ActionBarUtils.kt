package com.lannetor.utils

import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lannetor.base.BaseActivity

// Helpers for the host activity's shared toolbar (its support action bar); each does nothing while
// the fragment has no AppCompat host.

private val Fragment.actionBar: ActionBar?
    get() = (activity as? AppCompatActivity)?.supportActionBar

/**
 * Null clears the title.
 */
fun Fragment.setTitle(title: String?) {
    actionBar?.title = title
}

fun Fragment.setTitle(@StringRes titleId: Int) = setTitle(getString(titleId))

/**
 * Sets the up (back) icon the toolbar shows.
 */
fun Fragment.setActionBarIcon(icon: BackIcons = BackIcons.BACK_ARROW) {
    actionBar?.setHomeAsUpIndicator(icon.resId)
}

@JvmName("setActionBarIconOf")
fun setActionBarIcon(fragment: Fragment, icon: BackIcons) = fragment.setActionBarIcon(icon)

fun Fragment.setActionBarVisibility(visible: Boolean) {
    (activity as? BaseActivity)?.setActionBarVisibility(visible)
}

@JvmName("setActionBarVisibilityOf")
fun setActionBarVisibility(fragment: Fragment, visible: Boolean) = fragment.setActionBarVisibility(visible)

/**
 * Puts view into the toolbar at full width in place of an earlier custom view; it shows once
 * showCustomToolbarView(true) is called.
 */
fun Fragment.setToolbarCustomView(view: View) {
    actionBar?.setCustomView(view, ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
}

fun Fragment.showCustomToolbarView(show: Boolean) {
    actionBar?.setDisplayShowCustomEnabled(show)
}

package com.lannetor.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

private const val FADE_DURATION = 200L

/**
 * Fades the view in from its current alpha, cancelling a running hide.
 */
fun View.showWithAnimation() {
    animate().cancel()
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(1f).setDuration(FADE_DURATION)
}

/**
 * Fades the view out, then removes it from the layout (GONE).
 */
fun View.hideWithAnimation() {
    animate().cancel()
    if (visibility != View.VISIBLE) return
    animate().alpha(0f).setDuration(FADE_DURATION).withEndAction { visibility = View.GONE }
}

/**
 * Blinks the view (fades out and back in) until its animation is cleared.
 */
fun View.fadeInOutAnimation(context: Context) {
    startAnimation(AlphaAnimation(1f, 0f).apply {
        duration = context.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    })
}

/**
 * Calls back with (width, height) each time the view's laid-out size changes, the first layout
 * included.
 */
fun View.onSizeChange(callback: (Pair<Int, Int>) -> Unit) {
    addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        val width = right - left
        val height = bottom - top
        if (width != oldRight - oldLeft || height != oldBottom - oldTop) {
            callback(Pair(width, height))
        }
    }
}

fun View.hideSoftKeyboard(context: Context) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideSoftKeyboardOf")
fun hideSoftKeyboard(view: View, context: Context) = view.hideSoftKeyboard(context)

/**
 * Sets the agreement text (its "%1$s", if any, is filled with the terms label) with the terms
 * label bold and underlined. Clicks are left to the caller.
 */
fun setupAgreementText(context: Context, textView: TextView, @StringRes agreementId: Int, @StringRes termsLabelId: Int) {
    val label = context.getString(termsLabelId)
    val text = SpannableString(context.getString(agreementId, label))
    val start = text.indexOf(label)
    if (label.isNotEmpty() && start >= 0) {
        val end = start + label.length
        text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    textView.text = text
}

/**
 * Turns on what web logins need (JavaScript, DOM storage, page fitted to the width) and keeps
 * parentView's ancestors (e.g. a dragging bottom sheet) from taking the page's scroll gestures.
 */
@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
fun WebView.applyWebViewSettings(parentView: ViewGroup, webView: WebView = this) {
    webView.settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        loadWithOverviewMode = true
        useWideViewPort = true
    }
    webView.setOnTouchListener { _, _ ->
        parentView.requestDisallowInterceptTouchEvent(true)
        false
    }
}

/**
 * Makes the sheet take heightPercent of the screen height and opens it fully.
 */
fun Context.setupRatio(dialog: BottomSheetDialog, heightPercent: Int) {
    val sheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
    val height = resources.displayMetrics.heightPixels * heightPercent / 100
    sheet.layoutParams = sheet.layoutParams.apply { this.height = height }
    dialog.behavior.peekHeight = height
    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
}

/*
 * A clickable URL span that underlines its text without calling super, so underlining is the only
 * paint change. A click opens url through startCustomTab with the context given at construction,
 * in place of URLSpan's own click handling.
 */
package com.lannetor.course.views.textviewhtml.spans

import android.content.Context
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

import com.lannetor.network.startCustomTab

class LinkSpan(
    val context: Context,
    url: String
) : URLSpan(url) {
    /**
     * Underline the link
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }

    /**
     * Handle URL clicks
     */
    override fun onClick(widget: View) {
        startCustomTab(context, url)
    }
}

package com.lannetor.utils

import android.text.SpannableString
import android.text.Spanned

/**
 * Applies [what] to the first occurrence of [object] in this text; the text stays plain when it
 * does not contain [object].
 */
fun String.addSpan(`object`: String, what: Any): SpannableString =
    SpannableString(this).addSpan(`object`, span = what)

fun SpannableString.addSpan(`object`: String, span: Any): SpannableString {
    val start = indexOf(`object`)
    if (start >= 0) {
        setSpan(span, start, start + `object`.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

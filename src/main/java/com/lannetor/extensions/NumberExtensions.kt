package com.lannetor.extensions

import java.util.Locale

/**
 * Whole part only, or one decimal when showDecimal is set; a zero decimal is dropped, so 45.0
 * gives "45" and 45.25 gives "45.3".
 */
fun trimDecimal(value: Float, showDecimal: Boolean): String {
    if (!showDecimal) return value.toInt().toString()
    return String.format(Locale.US, "%.1f", value).removeSuffix(".0")
}

/*
 * Formats Float amounts as text with '.' as the decimal separator: whole values print with no
 * decimals, others with exactly two, and any other Number type throws IllegalArgumentException.
 */
package com.lannetor.objects

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.floor

object CurrencyUtils {
    fun asCurrency(number: Number): String {
        return when(number) {
            is Float -> if(number.toDouble() == floor(number.toDouble())) {
                integerFormatter.format(number)
            } else {
                decimalFormatter.format(number)
            }
            else -> throw IllegalArgumentException("${number.javaClass} case is not handled.")
        }
    }

    private val integerFormatter: DecimalFormat =
        withOptions(DecimalFormat("0"))
    private val decimalFormatter: DecimalFormat =
        withOptions(DecimalFormat("0.00"))
}

/**
 * Overrides the default-locale symbols on the given formatter in place and returns that same
 * instance.
 */
fun withOptions(decimalFormat: DecimalFormat): DecimalFormat {
    decimalFormat.decimalFormatSymbols = DecimalFormatSymbols().apply {
        groupingSeparator = ','
        decimalSeparator = '.'
    }
    return decimalFormat
}

/*
 * Reparses a date string from one SimpleDateFormat pattern into another and returns an empty
 * string when parsing fails.
 */
package com.lannetor.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

fun String.formatStringToDateString(currentFormat: String,outputFormat: String):String{
    val currentSimpleFormat = SimpleDateFormat(currentFormat)
    val outputSimpleFormat = SimpleDateFormat(outputFormat)
    val date: Date = try {
        // Parses with the default locale and time zone, and trailing text after a valid date is
        // not treated as an error.
        currentSimpleFormat.parse(this)
    }catch (e:ParseException){
        e.printStackTrace()
        return ""
    }
    return outputSimpleFormat.format(date)
}

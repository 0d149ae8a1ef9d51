/*
 * Gson model of a course's length, holding the raw second count and three ready-made display
 * strings of different lengths.
 */
package com.lannetor.data.models.dto.courses.attributes

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseDurationDto(
    @SerializedName("seconds")
    val seconds: Int,
    @SerializedName("short_printable")
    val shortPrintable: String,
    @SerializedName("medium_printable")
    val mediumPrintable: String,
    @SerializedName("long_printable")
    val longPrintable: String
) : Parcelable

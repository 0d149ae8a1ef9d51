/*
 * Parcelable Gson model of a course description, holding long and short text plus an attached
 * video.
 */
package com.lannetor.data.models.dto.courses.attributes

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Of the three properties, only video is a var, so only video can be replaced after parsing.
 */
@Parcelize
data class DescriptionDto(
    @SerializedName("long")
    val longDesc: String,
    @SerializedName("short")
    val shortDesk: String,
    @SerializedName("video")
    var video: VideoDto
) : Parcelable

package com.lannetor.scorm.data

import com.google.gson.annotations.SerializedName

/**
 * Where a SCORM zip (a course package or the player) can be downloaded from.
 */
data class CourseZipDto(
    @SerializedName("url")
    val url: String
)

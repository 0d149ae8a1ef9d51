/*
 * Maps the course_version relationship of a bookmark, keeping only its "data" object.
 */
package com.lannetor.data.models.dto.courses.bookmarks

import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.dto.courses.FeatureDataDto

data class BookmarkCourseVersionDto(
    @SerializedName("data")
    val data: FeatureDataDto
)

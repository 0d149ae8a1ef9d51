/*
 * Links a bookmark to its course version through the "course_version" key.
 */
package com.lannetor.data.models.dto.courses.bookmarks

import com.google.gson.annotations.SerializedName

data class BookmarkRelationshipsDto(
    @SerializedName("course_version")
    val courseVersion: BookmarkCourseVersionDto
)

/*
 * Builds the JSON body for creating a bookmark: create wraps a single id in a nested object, so
 * create(42) serializes to {"bookmark":{"course_version_id":42}}.
 */
package com.lannetor.data.models.dto.courses.bookmarks

import com.google.gson.annotations.SerializedName

data class BookmarkCreationRequestDto(
    @SerializedName("bookmark")
    val bookmark: CourseVersionIdDto
){
    data class CourseVersionIdDto(
        @SerializedName("course_version_id")
        val id: Int
    )

    companion object{
        fun create(courseId: Int): BookmarkCreationRequestDto{
            return BookmarkCreationRequestDto(CourseVersionIdDto(courseId))
        }
    }

}

/*
 * Maps one bookmark record: its course version is reached through relationships, while course_id
 * is kept as a flat field.
 */
package com.lannetor.data.models.dto.courses.bookmarks

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class BookmarkDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("course_id")
    val courseId: Int,
    @SerializedName("created_at")
    val createdAt: DateTime,
    @SerializedName("relationships")
    val relationships: BookmarkRelationshipsDto
)

/*
 * Holds only the links object of a topic's course_versions relationship.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class TopicCourseVersionDto(
    @SerializedName("links") val links: LinksDto
)

/*
 * Wraps an optional course relationship under the JSON key data.
 */
package com.lannetor.data.models.dto.courses.attributes

import com.google.gson.annotations.SerializedName

data class PrimaryTopicDataDto(
    @SerializedName("data")
    val data: CourseRelationshipContentDto?
)

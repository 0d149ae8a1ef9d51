/*
 * Wraps the "data" array of kind-and-id references inside one relationship.
 */
package com.lannetor.data.models.dto.courses.attributes

import com.google.gson.annotations.SerializedName

data class CourseRelationshipDataDto(
    @SerializedName("data")
    val data: List<CourseRelationshipContentDto>
)

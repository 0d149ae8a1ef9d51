/*
 * Reference to one related record: its kind, which Gson reads into IncludedType, and its integer
 * id.
 */
package com.lannetor.data.models.dto.courses.attributes

import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.dto.courses.IncludedType

data class CourseRelationshipContentDto(
    @SerializedName("type")
    val type: IncludedType,
    @SerializedName("id")
    val id: Int
)

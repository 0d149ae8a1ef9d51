/*
 * Holds the "data" reference list under the course's flagstates relationship.
 */
package com.lannetor.data.models.dto.courses.attributes

import com.google.gson.annotations.SerializedName

data class FlagStatesData(
    @SerializedName("data")
    val data: List<CourseRelationshipContentDto>
)

/*
 * Gson model that reads a completion's course_version object into the catalog's nested
 * CourseVersionsDto type.
 */
package com.lannetor.data.models.dto.courses.attributes

import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.dto.courses.CourseCatalogDto

data class CourseCompletionRelationshipDto(
    @SerializedName("course_version")
    val courseVersions: CourseCatalogDto.CourseVersionsDto
)

/*
 * Wraps a course catalog under data, together with side-loaded records of mixed IncludedBaseDto
 * kinds under included.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class CourseLibraryCoursesResponseDto(
    @SerializedName("included")
    val included: ArrayList<IncludedBaseDto>,
    @SerializedName("data")
    val data: CourseCatalogDto
)

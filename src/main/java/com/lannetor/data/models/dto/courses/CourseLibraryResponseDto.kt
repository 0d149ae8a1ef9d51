/*
 * Top-level response that lists course libraries under data, with related records of mixed
 * IncludedBaseDto kinds under included.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class CourseLibraryResponseDto(
    @SerializedName("data")
    val data: List<CourseLibraryDto>,
    @SerializedName("included")
    val included: List<IncludedBaseDto>
)

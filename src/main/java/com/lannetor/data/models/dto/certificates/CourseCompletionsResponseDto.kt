/*
 * Gson target for a response whose "data" array lists course completions, each read as a
 * CourseCompletionIncludedDto.
 */
package com.lannetor.data.models.dto.certificates

import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.dto.courses.CourseCompletionIncludedDto

data class CourseCompletionsResponseDto(
    @SerializedName("data")
    val data: List<CourseCompletionIncludedDto>
)

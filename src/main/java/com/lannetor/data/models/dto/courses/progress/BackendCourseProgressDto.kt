/*
 * Wrapper that nests the progress content under the course_progress JSON key.
 */
package com.lannetor.data.models.dto.courses.progress

import com.google.gson.annotations.SerializedName

data class BackendCourseProgressDto(
  @SerializedName("course_progress")
  val courseProgress: BackendCourseProgressContentDto
)

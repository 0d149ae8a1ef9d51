/*
 * Wire model for a user's course progress, with per-lesson step progress, photo references and
 * timestamps.
 */
package com.lannetor.data.models.dto.courses.progress

import com.google.gson.annotations.SerializedName

/**
 * The course_version_id key lands in courseId. userId is transient, so Gson's default handling
 * leaves it out of the JSON.
 */
data class BackendCourseProgressContentDto(
  @SerializedName("course_version_id")
  val courseId: Int?,
  @SerializedName("lessons")
  val lessons: List<LessonProgressDto>,
  @SerializedName("photos")
  var photos: List<String>? = null,
  @SerializedName("created_at")
  val createdAt: String,
  @SerializedName("updated_at")
  var updatedAt: String,
  @Transient
  var userId: String
)

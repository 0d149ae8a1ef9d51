/*
 * Progress model for one user's course, covering lessons, photos, timestamps and an optional SCORM
 * registration. It can be deep-copied by round-tripping through Gson.
 */
package com.lannetor.data.models.dto.courses.progress

import com.google.gson.annotations.SerializedName
import com.lannetor.extensions.toDate
import com.lannetor.objects.ProvideGson
import org.joda.time.DateTime

/**
 * When a caller omits the timestamps, both default to the Unix epoch.
 */
data class CourseProgressDto(
  @SerializedName("id")
  val id: Int? = null,
  @SerializedName("user_id")
  val userId: Int,
  @SerializedName("lessons")
  val lessons: List<LessonProgressDto>,
  @SerializedName("photos")
  val photos: List<String>,
  @SerializedName("created_at")
  var createdAt: DateTime = toDate("1970-01-01T00:00:00Z"),
  @SerializedName("updated_at")
  var updatedAt: DateTime = toDate("1970-01-01T00:00:00Z"),
  @SerializedName("scorm_registration_id")
  val scormRegistrationId: String?
) {

  /**
   * This is declared in the body, so the generated equals, hashCode and copy ignore it.
   */
  @SerializedName("time_left_in_training")
  var leftTime: LeftTimeDto? = null

  /**
   * Unlike the data class copy, the JSON round trip also gives fresh nested lists and keeps
   * leftTime.
   */
  fun deepCopy(): CourseProgressDto {
    val gson = ProvideGson.instance
    val serialised = gson.toJson(this)
    return gson.fromJson(serialised, CourseProgressDto::class.java)
  }
}

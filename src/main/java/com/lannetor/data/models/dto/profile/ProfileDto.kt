/*
 * Gson model of a user profile: a non-null id and activeSince (a Joda DateTime), nullable name
 * parts, avatar, bio and web and social links, and under relationships the courses the profile
 * authored.
 */
package com.lannetor.data.models.dto.profile

import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.dto.courses.FeatureCourseVersionDto
import org.joda.time.DateTime

data class ProfileDto(
  @SerializedName("id")
  val id: Int,
  @SerializedName("name")
  val name: String?,
  @SerializedName("first_name")
  val firstName: String?,
  @SerializedName("last_name")
  val lastName: String?,
  @SerializedName("avatar")
  val avatar: String?,
  @SerializedName("bio")
  val bio: String?,
  @SerializedName("web_url")
  val webUrl: String?,
  @SerializedName("facebook_url")
  val facebookUrl: String?,
  @SerializedName("linkedin_url")
  val linkedInUrl: String?,
  @SerializedName("twitter_url")
  val twitterUrl: String?,
  @SerializedName("active_since")
  val activeSince: DateTime,
  @SerializedName("relationships")
  val relationships: ProfileRelationshipsDto,
) {
  /**
   * Holds the authored_courses value as a single FeatureCourseVersionDto, not a list.
   */
  data class ProfileRelationshipsDto(
    @SerializedName("authored_courses")
    val authoredCourses: FeatureCourseVersionDto,
  )
}

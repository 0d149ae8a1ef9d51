/*
 * Gson response envelope that pairs one ProfileDto under data with a list of IncludedBaseDto
 * entries under included.
 */
package com.lannetor.data.models.dto.profile

import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.dto.courses.IncludedBaseDto

data class ProfileResponseDto(
  @SerializedName("data")
  val data: ProfileDto,
  @SerializedName("included")
  val included: List<IncludedBaseDto>,
)

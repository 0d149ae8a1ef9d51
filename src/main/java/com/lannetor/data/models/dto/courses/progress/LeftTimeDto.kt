/*
 * Time left in training, held both as a second count and as display text, and parcelable for
 * Android bundles.
 */
package com.lannetor.data.models.dto.courses.progress

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeftTimeDto(
  @SerializedName("seconds")
  val seconds: Int,
  @SerializedName("printable")
  val printable: String
) : Parcelable

/*
 * Holds one tab's text, title and optional image, mapped from JSON by Gson and also Parcelable.
 * writeToParcel writes text, title, a 0/1 flag for the image, then the image's own fields, and the
 * Parcel constructor must read them back in exactly that order.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TabsDataContentDto(
  @SerializedName("text")
  val text: String,
  @SerializedName("title")
  val title: String,
  @SerializedName("media")
  val media: ImageContentDto? = null,
) : Parcelable {
  /**
   * Throws if either string was written as null.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      // A leading 0 marks an absent media entry
      if (parcel.readInt() == 0) null else ImageContentDto.CREATOR.createFromParcel(parcel)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(text)
    parcel.writeString(title)
    val media = this.media
    if (media == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      media.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<TabsDataContentDto> {
    override fun createFromParcel(parcel: Parcel): TabsDataContentDto = TabsDataContentDto(parcel)

    override fun newArray(size: Int): Array<TabsDataContentDto?> = arrayOfNulls(size)
  }
}

/*
 * Holds one hotspot entry: top and left positions kept as strings, body text, a title and optional
 * media. In the Parcel the four nullable strings come first in a fixed order, then a 0/1 flag and
 * the media when the flag is 1. The constructor reads the same sequence back.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotSpotDataContentDto(
    val top: String?,
    val left: String?,
    val text: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("media")
    val media: HotSpotContentMediaDto? = null
): Parcelable {
    /**
     * readString returns null for a string written as null, so absent text or title survives the
     * round trip unchanged.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a presence flag precedes the optional media
        if (parcel.readInt() == 0) null else HotSpotContentMediaDto.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(top)
        parcel.writeString(left)
        parcel.writeString(text)
        parcel.writeString(title)
        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            media.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotSpotDataContentDto> {
        override fun createFromParcel(parcel: Parcel): HotSpotDataContentDto {
            return HotSpotDataContentDto(parcel)
        }

        override fun newArray(size: Int): Array<HotSpotDataContentDto?> {
            return arrayOfNulls(size)
        }
    }
}

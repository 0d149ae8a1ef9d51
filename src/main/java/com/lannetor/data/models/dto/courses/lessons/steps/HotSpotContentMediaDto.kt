/*
 * Holds a hotspot entry's media: a content type, IMAGE by default, and an optional
 * HotSpotMediaDto. In the Parcel the type name comes first, then a 0/1 flag, then the nested media
 * only when the flag is 1.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotSpotContentMediaDto(
    @SerializedName("type")
    val type: StepContentType = StepContentType.IMAGE,
    @SerializedName("hotspot_media")
    val hotSpotMedia: HotSpotMediaDto? = null
):Parcelable{
    /**
     * The read order mirrors writeToParcel; valueOf throws if the stored name matches no
     * StepContentType constant.
     */
    constructor(parcel: Parcel) : this(
        StepContentType.valueOf(parcel.readString()!!),
        // a presence flag precedes the optional media
        if (parcel.readInt() == 0) null else HotSpotMediaDto.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        // When hotSpotMedia is null only the 0 flag is written, so the reader knows to skip the
        // media.
        if (hotSpotMedia == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hotSpotMedia.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotSpotContentMediaDto> {
        override fun createFromParcel(parcel: Parcel): HotSpotContentMediaDto {
            return HotSpotContentMediaDto(parcel)
        }

        override fun newArray(size: Int): Array<HotSpotContentMediaDto?> {
            return arrayOfNulls(size)
        }
    }
}

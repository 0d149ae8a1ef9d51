/*
 * Describes a hotspot step: an optional image plus a list of hotspot entries, typed HOTSPOT by
 * default. Parcel data goes in this order: the type name, a 0/1 image flag with the image when the
 * flag is 1, then the entry count followed by each entry. Each entry writes itself through
 * HotSpotDataContentDto's own parcel code.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotSpotContentDto(
    @SerializedName("type")
    override val type: StepContentType = StepContentType.HOTSPOT,
    @SerializedName("image")
    val image: ImageContentDto? = null,
    @SerializedName("content")
    val content: List<HotSpotDataContentDto>
): StepContentDto, Parcelable {
    /**
     * Must consume values in the same order writeToParcel produces them; a null type name throws
     * at the `!!`.
     */
    constructor(parcel: Parcel) : this(
        StepContentType.valueOf(parcel.readString()!!),
        // a presence flag precedes the optional image
        if (parcel.readInt() == 0) null else ImageContentDto.CREATOR.createFromParcel(parcel),
        ArrayList<HotSpotDataContentDto>().apply {
            // The count comes before the entries so the loop knows how many to read; a count of 0
            // gives an empty list.
            val size = parcel.readInt()
            for (i in 0 until size){
                add(HotSpotDataContentDto.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        // For example, with three entries this writes 3 and then three entry records, one after
        // another.
        parcel.writeInt(content.size)
        content.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotSpotContentDto> {
        override fun createFromParcel(parcel: Parcel): HotSpotContentDto {
            return HotSpotContentDto(parcel)
        }

        override fun newArray(size: Int): Array<HotSpotContentDto?> {
            return arrayOfNulls(size)
        }
    }
}

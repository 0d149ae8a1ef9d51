/*
 * Holds the content of an image step as one StepContentDto variant. It uses the same JSON keys and
 * Parcel layout as HotSpotMediaDto, without the file name and editor state. writeToParcel and
 * CREATOR.createFromParcel must keep the six fields in the same order.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageContentDto(
    @SerializedName("type")
    override val type: StepContentType = StepContentType.IMAGE,
    @SerializedName("url")
    val id: String,
    @SerializedName("layout")
    val layout: ImageLayout,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("caption")
    val caption: String?
) : StepContentDto, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(id)
        parcel.writeString(layout.name)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(caption)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageContentDto> = object : Parcelable.Creator<ImageContentDto> {
            override fun createFromParcel(parcel: Parcel): ImageContentDto {
                // Fields are read by position only, so swapping width and height in either method
                // would go unnoticed, because both are plain Ints.
                return ImageContentDto(
                    StepContentType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    ImageLayout.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ImageContentDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}

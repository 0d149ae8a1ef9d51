/*
 * Describes a media item for a hot-spot step. Gson reads it from JSON using the @SerializedName
 * keys, and the JSON key url fills the id field. It is passed between Android components as a
 * Parcelable: writeToParcel stores the eight fields in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order, so the two methods must change together.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotSpotMediaDto(
    @SerializedName("type")
    val type: StepContentType = StepContentType.IMAGE,
    @SerializedName("url")
    val id: String,
    @SerializedName("layout")
    val layout: ImageLayout,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("file_name")
    val fileName: String?,
    @SerializedName("editor_state")
    val editorState: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums are written by constant name, and valueOf on the reading side throws if that name
        // no longer exists in the enum.
        parcel.writeString(type.name)
        parcel.writeString(id)
        parcel.writeString(layout.name)
        parcel.writeInt(width)
        parcel.writeInt(height)
        // The nullable strings are written as they are, and readString gives them back as null.
        parcel.writeString(caption)
        parcel.writeString(fileName)
        parcel.writeString(editorState)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotSpotMediaDto> = object : Parcelable.Creator<HotSpotMediaDto> {
            override fun createFromParcel(parcel: Parcel): HotSpotMediaDto {
                // The arguments are positional and follow the write order: type, id, layout,
                // width, height, caption, fileName, editorState. The !! fails if any of the first
                // three strings comes back null.
                return HotSpotMediaDto(
                    StepContentType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    ImageLayout.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<HotSpotMediaDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}

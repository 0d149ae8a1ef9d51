/*
 * Holds an image reference parsed from JSON by Gson and lets it travel between Android components
 * as a Parcelable. The parcel constructor reads the fields back in exactly the order writeToParcel
 * writes them, so the two must change together.
 */
package com.lannetor.data.models.dto.courses.attributes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.ContentType

data class ImageDto(
        @SerializedName("url")
        val url: String,

        @SerializedName("type")
        val type: ContentType,

        @SerializedName("caption")
        val caption: String = "",

        @SerializedName("width")
        val width: Int,

        @SerializedName("height")
        val height: Int
) : Parcelable {
    /**
     * Reads the fields in write order; the enum travels as its name and is restored with valueOf,
     * which throws if that name matches no constant.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            ContentType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(type.name)
        parcel.writeString(caption)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageDto> {
            override fun createFromParcel(parcel: Parcel) = ImageDto(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ImageDto>(size)
        }
    }
}

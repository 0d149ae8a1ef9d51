/*
 * Holds a video URL and content type from JSON and implements Parcelable so it can be passed
 * between Android components.
 */
package com.lannetor.data.models.dto.courses.attributes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.ContentType

data class VideoDto(
    @SerializedName("url")
    val url: String,

    @SerializedName("type")
    val type: ContentType
) : Parcelable {
    /**
     * Reads the url and then the type name in the order writeToParcel writes them; valueOf throws
     * if the stored name is not a ContentType constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ContentType.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoDto> {
            override fun createFromParcel(parcel: Parcel) = VideoDto(parcel)
            override fun newArray(size: Int) = arrayOfNulls<VideoDto>(size)
        }
    }
}

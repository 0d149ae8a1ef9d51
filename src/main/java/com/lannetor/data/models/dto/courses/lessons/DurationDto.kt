/*
 * Holds a duration as whole seconds plus a display string, mapped from JSON keys by Gson and
 * passed between Android components as a Parcelable.
 */
package com.lannetor.data.models.dto.courses.lessons

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DurationDto(
    @SerializedName("seconds") val seconds: Int,
    @SerializedName("printable") val printable: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(seconds)
            writeString(printable)
        }
    }

    class Creator : Parcelable.Creator<DurationDto> {
        override fun createFromParcel(parcel: Parcel): DurationDto {
            // Reads the int and then the string, in the order writeToParcel wrote them; a null
            // string fails the non-null assertion.
            return DurationDto(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DurationDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DurationDto> = Creator()
    }
}

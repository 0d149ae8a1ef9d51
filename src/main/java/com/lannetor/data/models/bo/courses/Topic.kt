/*
 * Carries a topic's id, name, link and popularity across Android Parcels, and the Parcel
 * constructor reads the fields in the same order that writeToParcel writes them.
 */
package com.lannetor.data.models.bo.courses

import android.os.Parcel
import android.os.Parcelable

data class Topic(
    val topicId: Int,
    val name: String,
    val link: String,
    val popularity: Int
) : Parcelable {

    /**
     * This is not parcelled and sits outside the primary constructor, so it reads false after
     * unparcelling and equals and copy ignore it.
     */
    var isMain = false

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(topicId)
        parcel.writeString(name)
        parcel.writeString(link)
        parcel.writeInt(popularity)
    }

    companion object CREATOR : Parcelable.Creator<Topic> {
        override fun createFromParcel(parcel: Parcel): Topic {
            return Topic(parcel)
        }

        override fun newArray(size: Int): Array<Topic?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes an embedded 360 item by url, s3Key and layout plus its four position ints, and moves
 * it through an Android Parcel. The reads in createFromParcel mirror writeToParcel one for one, so
 * a new field must be inserted at the same place in both.
 */
package com.lannetor.data.models.bo.courses.lessons.steps.content

import android.os.Parcel
import android.os.Parcelable

data class Embedded360Content(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val url: String,
    val s3Key: String,
    val layout: String
) : BaseStepContent() {

    // Not part of equality and not written to the parcel.
    var offline: Boolean = false

    companion object CREATOR : Parcelable.Creator<Embedded360Content> {
        override fun createFromParcel(parcel: Parcel): Embedded360Content {
            return Embedded360Content(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Embedded360Content?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * offline is not written here, so a copy rebuilt by createFromParcel always starts with it
     * false, whatever the sender had set.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(courseId)
        dest.writeInt(lessonIndex)
        dest.writeInt(stepIndex)
        dest.writeInt(index)
        dest.writeString(url)
        dest.writeString(s3Key)
        dest.writeString(layout)
    }
}

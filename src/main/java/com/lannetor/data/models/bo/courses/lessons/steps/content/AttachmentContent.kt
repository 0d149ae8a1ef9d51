/*
 * Holds one downloadable attachment within a lesson step and converts it to and from an Android
 * Parcel. writeToParcel writes four ints, then three strings. createFromParcel passes the values
 * by position to the constructor in that same order, so the field order in both methods and in the
 * constructor must stay aligned.
 */
package com.lannetor.data.models.bo.courses.lessons.steps.content

import android.os.Parcel
import android.os.Parcelable

data class AttachmentContent(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val url: String,
    val fileName: String,
    val fileSize: String,
): BaseStepContent(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseId)
        parcel.writeInt(lessonIndex)
        parcel.writeInt(stepIndex)
        parcel.writeInt(index)
        parcel.writeString(url)
        parcel.writeString(fileName)
        parcel.writeString(fileSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachmentContent> {
        override fun createFromParcel(parcel: Parcel): AttachmentContent {
            // Every string is forced with !!, so a null url, fileName or fileSize in the parcel
            // throws NullPointerException.
            return AttachmentContent(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AttachmentContent?> {
            return arrayOfNulls(size)
        }
    }
}

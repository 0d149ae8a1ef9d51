/*
 * Holds one audio item within a lesson step, its text and url, and converts it to and from an
 * Android Parcel. Four ints and two strings are written in constructor order and read back by
 * position in that same order, so the constructor and both methods must change together.
 */
package com.lannetor.data.models.bo.courses.lessons.steps.content

import android.os.Parcel
import android.os.Parcelable

data class AudioContent(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val text: String,
    val url: String
): BaseStepContent(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseId)
        parcel.writeInt(lessonIndex)
        parcel.writeInt(stepIndex)
        parcel.writeInt(index)
        parcel.writeString(text)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AudioContent> {
        override fun createFromParcel(parcel: Parcel): AudioContent {
            // A null text or url in the parcel makes !! throw NullPointerException.
            return AudioContent(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AudioContent?> {
            return arrayOfNulls(size)
        }
    }
}

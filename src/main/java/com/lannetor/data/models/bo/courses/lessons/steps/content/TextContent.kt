/*
 * Holds the text of a step along with its course, lesson, step and position indices, and copies it
 * through an Android Parcel, writing four ints and then the string, and reading them back in the
 * same order.
 */
package com.lannetor.data.models.bo.courses.lessons.steps.content

import android.os.Parcel
import android.os.Parcelable

data class TextContent(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val text: String,
) : BaseStepContent() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseId)
        parcel.writeInt(lessonIndex)
        parcel.writeInt(stepIndex)
        parcel.writeInt(index)
        parcel.writeString(text)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TextContent> {
        /**
         * Values are read by position, so this order must mirror writeToParcel. A null text string
         * fails the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel) = TextContent(
            courseId = parcel.readInt(),
            lessonIndex = parcel.readInt(),
            stepIndex = parcel.readInt(),
            index = parcel.readInt(),
            text = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<TextContent>(size)
    }
}

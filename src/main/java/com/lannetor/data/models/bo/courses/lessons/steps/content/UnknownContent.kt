/*
 * Marks a step body that is not one of the modelled kinds. It carries only its course, lesson,
 * step and position indices, and writes them to an Android Parcel and reads them back as four ints
 * in a fixed order.
 */
package com.lannetor.data.models.bo.courses.lessons.steps.content

import android.os.Parcel
import android.os.Parcelable

data class UnknownContent(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
) : BaseStepContent() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseId)
        parcel.writeInt(lessonIndex)
        parcel.writeInt(stepIndex)
        parcel.writeInt(index)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UnknownContent> {
        /**
         * Reads the ints in the same order that writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel) = UnknownContent(
            courseId = parcel.readInt(),
            lessonIndex = parcel.readInt(),
            stepIndex = parcel.readInt(),
            index = parcel.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<UnknownContent>(size)
    }
}

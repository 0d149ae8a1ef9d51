/*
 * Holds a divider step item, identified by course, lesson, step and position, with its divider
 * type string, and moves it to and from an Android Parcel. writeToParcel and createFromParcel must
 * keep the same field order: four ints, then one string.
 */
package com.lannetor.data.models.bo.courses.lessons.steps.content

import android.os.Parcel
import android.os.Parcelable

data class DividerContent(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val dividerType: String
) : BaseStepContent() {

    companion object CREATOR : Parcelable.Creator<DividerContent> {
        override fun createFromParcel(parcel: Parcel): DividerContent {
            return DividerContent(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DividerContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(courseId)
        dest.writeInt(lessonIndex)
        dest.writeInt(stepIndex)
        dest.writeInt(index)
        dest.writeString(dividerType)
    }
}

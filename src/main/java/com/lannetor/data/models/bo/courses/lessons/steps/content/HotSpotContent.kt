/*
 * Wraps a single HotSpotContentDto with the four position ints and parcels it as those ints
 * followed by the hot spot's own fields. createFromParcel reads back in the same order and hands
 * the remaining data to HotSpotContentDto.CREATOR.
 */
package com.lannetor.data.models.bo.courses.lessons.steps.content

import android.os.Parcel
import android.os.Parcelable
import com.lannetor.data.models.dto.courses.lessons.steps.HotSpotContentDto

data class HotSpotContent(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val hotSpots: HotSpotContentDto
) : BaseStepContent() {

    companion object CREATOR : Parcelable.Creator<HotSpotContent> {
        override fun createFromParcel(parcel: Parcel): HotSpotContent {
            return HotSpotContent(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                HotSpotContentDto.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HotSpotContent?> {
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
        // No length or null marker is written, so the reader always expects exactly one hot spot
        // record right after the four ints.
        hotSpots.writeToParcel(dest, flags)
    }
}

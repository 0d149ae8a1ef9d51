/*
 * Holds one lesson of a course with its duration and ordered steps. It parcels them as a flat
 * sequence: two ints, two strings, the duration's own fields, a step count, and then each step
 * with its class recorded.
 */
package com.lannetor.data.models.bo.courses.lessons

import android.os.Parcel
import android.os.Parcelable
import com.lannetor.data.models.bo.courses.lessons.steps.BaseStep
import com.lannetor.data.models.dto.courses.lessons.DurationDto

data class Lesson (

    val courseId: Int,
    val index: Int,
    val title: String,
    val description: String,
    val duration: DurationDto,
    var steps: List<BaseStep>

) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        DurationDto.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { size ->
            ArrayList<BaseStep>(size).also {
                // The count written first sets how many steps are read, so 3 steps means three
                // reads. readParcelable uses Lesson's class loader to restore each concrete
                // BaseStep subtype.
                repeat(size) { _ -> it.add(parcel.readParcelable(Lesson::class.java.classLoader)!!) }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseId)
        parcel.writeInt(index)
        parcel.writeString(title)
        parcel.writeString(description)
        duration.writeToParcel(parcel, flags)
        parcel.writeInt(steps.size)
        steps.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<Lesson> {
        override fun createFromParcel(parcel: Parcel) = Lesson(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Lesson>(size)
    }
}

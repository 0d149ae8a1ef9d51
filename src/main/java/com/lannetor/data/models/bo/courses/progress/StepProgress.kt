/*
 * Records one step of a lesson: where it sits, its type, whether it is completed, and optional
 * attempts and time spent. It parcels itself field by field so that LessonProgress can embed it
 * inline. The enum is stored by name, and each nullable int is preceded by a 1/0 presence flag.
 */
package com.lannetor.data.models.bo.courses.progress

import android.os.Parcel
import android.os.Parcelable
import com.lannetor.data.models.dto.courses.lessons.steps.StepType

data class StepProgress(
        val courseId: Int,
        val userId: Int,
        val lessonIndex: Int,
        val index: Int,
        val type: StepType,
        val completed: Boolean,
        val attempts: Int?,
        val timeSpent: Int?,
        val courseStepId: Int
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(courseId)
        out.writeInt(userId)
        out.writeInt(lessonIndex)
        out.writeInt(index)
        // The enum is stored by name, so valueOf can restore it; a name that does not match a
        // constant makes valueOf throw.
        out.writeString(type.name)
        // Booleans are stored as ints; any non-zero value reads back as true.
        out.writeInt(if (completed) 1 else 0)
        // A 1 followed by the value marks a present value, and a lone 0 marks null; timeSpent
        // below uses the same scheme.
        attempts?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        timeSpent?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        out.writeInt(courseStepId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<StepProgress> {
            override fun createFromParcel(parcel: Parcel): StepProgress {
                val courseId = parcel.readInt()
                val userId = parcel.readInt()
                val lessonIndex = parcel.readInt()
                val index = parcel.readInt()
                val type = StepType.valueOf(parcel.readString()!!)
                val completed = parcel.readInt() != 0
                // When the flag is 0, no value int follows, so the next read is timeSpent's flag.
                val attempts =
                        if (parcel.readInt() != 0) parcel.readInt() else null
                val timeSpent =
                        if (parcel.readInt() != 0) parcel.readInt() else null
                val courseStepId = parcel.readInt()
                return StepProgress(
                        courseId, userId, lessonIndex, index, type, completed, attempts, timeSpent, courseStepId
                )
            }

            override fun newArray(size: Int): Array<StepProgress?> {
                return arrayOfNulls(size)
            }
        }
    }
}

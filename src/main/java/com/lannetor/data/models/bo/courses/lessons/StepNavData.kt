/*
 * Bundles one step with its neighbours' locations and titles and the lesson's step count. Each
 * nullable location is preceded by an int flag, 1 when present and 0 when absent, which the
 * constructor checks before reading. The titles use writeString and readString, which keep null.
 */
package com.lannetor.data.models.bo.courses.lessons

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.lannetor.data.models.StepLocation
import com.lannetor.data.models.bo.courses.lessons.steps.BaseStep

data class StepNavData(
    val step: BaseStep,
    val previousStep: StepLocation?,
    val nextStep: StepLocation?,
    val previousStepTitle: String?,
    val nextStepTitle: String?,
    val lessonStepsCount: Int
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(StepNavData::class.java.classLoader)!!,
        if (parcel.readInt() == 0) null else parcelableCreator<StepLocation>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<StepLocation>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the step's concrete class, so the constructor can restore the
        // right subtype.
        parcel.writeParcelable(step, flags)
        previousStep?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        nextStep?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(previousStepTitle)
        parcel.writeString(nextStepTitle)
        parcel.writeInt(lessonStepsCount)
    }

    companion object CREATOR : Parcelable.Creator<StepNavData> {
        override fun createFromParcel(parcel: Parcel) = StepNavData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<StepNavData>(size)
    }
}

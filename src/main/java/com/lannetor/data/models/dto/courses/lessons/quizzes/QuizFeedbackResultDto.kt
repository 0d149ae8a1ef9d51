/*
 * Carries separate feedback messages for correct and incorrect quiz results along with a type tag,
 * and is parcelled as a QuizFeedbackBase.
 */
package com.lannetor.data.models.dto.courses.lessons.quizzes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QuizFeedbackResultDto(
    @SerializedName("type") override val type: String,
    @SerializedName("correct") val correct: String?,
    @SerializedName("incorrect") val incorrect: String?
) : QuizFeedbackBase {

    override fun describeContents() = 0

    /**
     * The write order of type, correct and incorrect must match the three reads in
     * createFromParcel; either message may be null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(type)
        writeString(correct)
        writeString(incorrect)
    }

    class Creator : Parcelable.Creator<QuizFeedbackResultDto> {
        /**
         * Only type is asserted non-null, so a null type in the Parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel): QuizFeedbackResultDto =
            QuizFeedbackResultDto(parcel.readString()!!, parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<QuizFeedbackResultDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizFeedbackResultDto> = Creator()
    }
}

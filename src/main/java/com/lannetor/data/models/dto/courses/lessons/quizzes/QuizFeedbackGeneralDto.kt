/*
 * Carries one quiz feedback message and its type tag, and is parcelled through its Parcelable
 * methods as a QuizFeedbackBase.
 */
package com.lannetor.data.models.dto.courses.lessons.quizzes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QuizFeedbackGeneralDto(
    @SerializedName("type") override val type: String,
    @SerializedName("feedback") val feedback: String?
) : QuizFeedbackBase {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes type and then feedback, so the creator must read them in that order; feedback may be
     * written as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(type)
        writeString(feedback)
    }

    class Creator : Parcelable.Creator<QuizFeedbackGeneralDto> {
        /**
         * A null type in the Parcel fails the assertion, while feedback stays nullable.
         */
        override fun createFromParcel(parcel: Parcel): QuizFeedbackGeneralDto =
            QuizFeedbackGeneralDto(parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int): Array<QuizFeedbackGeneralDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizFeedbackGeneralDto> = Creator()
    }
}

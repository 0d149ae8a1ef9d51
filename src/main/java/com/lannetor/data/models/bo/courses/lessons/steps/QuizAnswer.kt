/*
 * Holds one answer option of a quiz question, keyed by course, lesson, step, question and its own
 * index, with its text and correctness. Parcelling writes the seven constructor fields in a fixed
 * order that CREATOR reads back in the same order.
 */
package com.lannetor.data.models.bo.courses.lessons.steps

import android.os.Parcel
import android.os.Parcelable

data class QuizAnswer(
    val courseId: Int,
    val lessonIndex: Int,
    val stepIndex: Int,
    val questionIndex: Int,
    val index: Int,
    val text: String,
    val correct: Boolean
) : Parcelable {
    // Selection state; not part of equals/hashCode and not parcelled
    var validated: Boolean = false
    var userSelected: Boolean = false
    var answerSelectedIsIncorrect: Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizAnswer> = object : Parcelable.Creator<QuizAnswer> {
            // Reads must mirror writeToParcel exactly; a restored answer starts with all three
            // selection flags false, and a null text makes readString()!! throw.
            override fun createFromParcel(parcel: Parcel): QuizAnswer {
                return QuizAnswer(
                    courseId = parcel.readInt(),
                    lessonIndex = parcel.readInt(),
                    stepIndex = parcel.readInt(),
                    questionIndex = parcel.readInt(),
                    index = parcel.readInt(),
                    text = parcel.readString()!!,
                    correct = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<QuizAnswer?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseId)
        parcel.writeInt(lessonIndex)
        parcel.writeInt(stepIndex)
        parcel.writeInt(questionIndex)
        parcel.writeInt(index)
        parcel.writeString(text)
        // Stored as an int, 1 for true and 0 for false; the reader treats any nonzero as true.
        parcel.writeInt(if (correct) 1 else 0)
    }
}

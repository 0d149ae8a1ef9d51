/*
 * Represents one quiz question within a lesson step, carrying its text, type, optional image and
 * feedback, and its list of answers. Parcelling writes scalar fields first, then each nullable
 * object behind a presence flag, then a count followed by every answer. createFromParcel consumes
 * exactly the same sequence, so any change to one side must be mirrored in the other.
 */
package com.lannetor.data.models.bo.courses.lessons.steps

import android.os.Parcel
import android.os.Parcelable
import com.lannetor.data.models.bo.courses.lessons.steps.content.BaseStepContent
import com.lannetor.data.models.dto.courses.attributes.ImageDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizFeedbackGeneralDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizFeedbackResultDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizType

data class QuizQuestion(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val text: String,
    val quizQuestionId: Int,
    val type: QuizType,
    val image: ImageDto?,
    val generalFeedback: QuizFeedbackGeneralDto?,
    val resultFeedback: QuizFeedbackResultDto?,
    var answers: List<QuizAnswer>
): BaseStepContent() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizQuestion> = object : Parcelable.Creator<QuizQuestion> {
            override fun createFromParcel(parcel: Parcel): QuizQuestion {
                // If any read falls out of step with writeToParcel, every later field is decoded
                // from the wrong bytes.
                return QuizQuestion(
                    courseId = parcel.readInt(),
                    lessonIndex = parcel.readInt(),
                    stepIndex = parcel.readInt(),
                    index = parcel.readInt(),
                    text = parcel.readString()!!,
                    quizQuestionId = parcel.readInt(),
                    type = QuizType.valueOf(parcel.readString()!!),
                    image = if (parcel.readInt() != 0) ImageDto.CREATOR.createFromParcel(parcel) else null,
                    generalFeedback = if (parcel.readInt() != 0) QuizFeedbackGeneralDto.CREATOR.createFromParcel(parcel) else null,
                    resultFeedback = if (parcel.readInt() != 0) QuizFeedbackResultDto.CREATOR.createFromParcel(parcel) else null,
                    answers = List(parcel.readInt()) {
                        // Called once per counted answer; for example, a stored count of 3 reads
                        // three consecutive answer blocks, each with fresh selection flags.
                        QuizAnswer.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<QuizQuestion?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseId)
        parcel.writeInt(lessonIndex)
        parcel.writeInt(stepIndex)
        parcel.writeInt(index)
        parcel.writeString(text)
        parcel.writeInt(quizQuestionId)
        // Written as the constant's name, matching the valueOf lookup on read; valueOf throws if
        // no QuizType has that name.
        parcel.writeString(type.name)
        // Nullable fields are written behind a 1/0 presence flag
        image?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        generalFeedback?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        resultFeedback?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // The size prefix tells the reader how many answer blocks follow; an empty list writes
        // just 0.
        parcel.writeInt(answers.size)
        answers.forEach { it.writeToParcel(parcel, flags) }
    }
}

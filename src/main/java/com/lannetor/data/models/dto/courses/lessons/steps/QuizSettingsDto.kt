/*
 * Holds quiz configuration parsed from JSON and parceled by hand. writeToParcel encodes each
 * Boolean as the int 1 or 0, and createFromParcel treats any non-zero int as true. The parcel
 * holds only unlabeled ints, so both methods must list the fields in the same order.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuizSettingsDto(
    @SerializedName("webcam_enabled")
    val webCamEnabled: Boolean,
    @SerializedName("quiz_cooldown")
    val quizCoolDown: Boolean = true,
    @SerializedName("shuffle_answers")
    val shuffleAnswers: Boolean,
    @SerializedName("shuffle_questions")
    val shuffleQuestions: Boolean,
    @SerializedName("number_of_questions")
    val numberOfQuestions: Int?,
    @SerializedName("show_answer_feedback")
    val showAnswerFeedback: Boolean,
    @SerializedName("passing_score_percentage")
    val passingScorePercentage: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizSettingsDto> =
            object : Parcelable.Creator<QuizSettingsDto> {
                override fun createFromParcel(source: Parcel): QuizSettingsDto {
                    // The named arguments are evaluated in the order they are written, so the
                    // reads happen in exactly the sequence writeToParcel used.
                    return QuizSettingsDto(
                        webCamEnabled = source.readInt() != 0,
                        quizCoolDown = source.readInt() != 0,
                        shuffleAnswers = source.readInt() != 0,
                        shuffleQuestions = source.readInt() != 0,
                        // presence flag followed by the value when set
                        numberOfQuestions = if (source.readInt() == 0) null else source.readInt(),
                        showAnswerFeedback = source.readInt() != 0,
                        passingScorePercentage = source.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<QuizSettingsDto?> {
                    return arrayOfNulls(size)
                }

            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(webCamEnabled.let { if (it) 1 else 0 })
        dest.writeInt(quizCoolDown.let { if (it) 1 else 0 })
        dest.writeInt(shuffleAnswers.let { if (it) 1 else 0 })
        dest.writeInt(shuffleQuestions.let { if (it) 1 else 0 })
        // The local copy lets the compiler smart-cast the nullable property to Int in the else
        // branch.
        val numberOfQuestions = numberOfQuestions
        // A null writes a single 0, while a value such as 10 writes 1 and then 10. This entry
        // therefore takes one or two ints, and every later field's position shifts to match.
        if (numberOfQuestions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(numberOfQuestions)
        }
        dest.writeInt(showAnswerFeedback.let { if (it) 1 else 0 })
        // The percentage is written as it is, with no range check on either side.
        dest.writeInt(passingScorePercentage)
    }

}

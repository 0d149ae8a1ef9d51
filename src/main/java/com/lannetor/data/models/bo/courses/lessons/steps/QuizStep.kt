/*
 * Holds a lesson's quiz step, with its attempt counters, cooldown and attempt timestamps, settings
 * and questions, and converts it to and from an Android Parcel. writeToParcel writes the fields in
 * a fixed order, and CREATOR.createFromParcel reads them back in that same order, so the two must
 * always change together. Nested objects (duration, settings, each question) write themselves
 * inline and are read back by their own CREATOR. The question list is written as a count followed
 * by the items.
 */
package com.lannetor.data.models.bo.courses.lessons.steps

import android.os.Parcel
import android.os.Parcelable
import com.lannetor.data.models.dto.courses.lessons.DurationDto
import com.lannetor.data.models.dto.courses.lessons.steps.QuizSettingsDto
import com.lannetor.data.models.dto.courses.lessons.steps.StepType
import org.joda.time.DateTime

/**
 * The four var fields can change after construction, so a parcel captures the values they hold
 * when writeToParcel runs.
 */
data class QuizStep(
    override val courseStepId: Int,
    override val courseId: Int,
    override val lessonIndex: Int,
    override val index: Int,
    override val type: StepType,
    override val title: String,
    override val duration: DurationDto,
    var lastCoolDownTime: DateTime,
    var lastAttemptTime: DateTime,
    var attemptsLeft: Int,
    var attempts: Int,
    val settings: QuizSettingsDto,
    val questions: List<QuizQuestion>
) : BaseStep() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizStep> = object : Parcelable.Creator<QuizStep> {
            // Arguments are read in the order writeToParcel writes them. The type arrives as its
            // enum name, so valueOf throws if the name is not a StepType constant, and the !!
            // fails on a null string.
            override fun createFromParcel(source: Parcel) = QuizStep(
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                StepType.valueOf(source.readString()!!),
                source.readString()!!,
                DurationDto.CREATOR.createFromParcel(source),
                source.readSerializable() as DateTime,
                source.readSerializable() as DateTime,
                source.readInt(),
                source.readInt(),
                QuizSettingsDto.CREATOR.createFromParcel(source),
                MutableList(source.readInt()) {
                    // The count written before the questions sizes the list, and each element
                    // consumes one question record in sequence. A count of 3 reads three records,
                    // and a count of 0 gives an empty list.
                    QuizQuestion.CREATOR.createFromParcel(source)
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<QuizStep>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(courseStepId)
        dest.writeInt(courseId)
        dest.writeInt(lessonIndex)
        dest.writeInt(index)
        dest.writeString(type.name)
        dest.writeString(title)
        duration.writeToParcel(dest, flags)
        // Both timestamps go through Java serialization, which matches the readSerializable casts
        // on the read side.
        dest.writeSerializable(lastCoolDownTime)
        dest.writeSerializable(lastAttemptTime)
        dest.writeInt(attemptsLeft)
        dest.writeInt(attempts)
        settings.writeToParcel(dest, flags)
        // The size must come before the elements so that the reader knows how many question
        // records to consume.
        dest.writeInt(questions.size)
        questions.forEach { it.writeToParcel(dest, flags) }
    }
}

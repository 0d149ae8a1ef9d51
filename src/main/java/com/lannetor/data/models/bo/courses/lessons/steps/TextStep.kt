/*
 * Holds a text step whose body is a list of content items of differing subtypes, and converts it
 * to and from a Parcel. The header fields (ids, indices, type name, title, duration) are written
 * in the same order as QuizStep's, and CREATOR reads them back in that order. The content list
 * follows as a count and then each item written with writeParcelable, which records the item's
 * class so the reader can rebuild the right subtype.
 */
package com.lannetor.data.models.bo.courses.lessons.steps

import android.os.Parcel
import android.os.Parcelable
import com.lannetor.data.models.bo.courses.lessons.steps.content.BaseStepContent
import com.lannetor.data.models.dto.courses.lessons.DurationDto
import com.lannetor.data.models.dto.courses.lessons.steps.StepType

data class TextStep(
    override val courseStepId: Int,
    override val courseId: Int,
    override val lessonIndex: Int,
    override val index: Int,
    override val type: StepType,
    override val title: String,
    override val duration: DurationDto,
    val content: List<BaseStepContent>
) : BaseStep() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextStep> = object : Parcelable.Creator<TextStep> {
            override fun createFromParcel(source: Parcel) = TextStep(
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                StepType.valueOf(source.readString()!!),
                source.readString()!!,
                DurationDto.CREATOR.createFromParcel(source),
                MutableList<BaseStepContent>(source.readInt()) {
                    // readParcelable resolves each item's concrete class through this class
                    // loader. The !! fails if a null item was read back.
                    source.readParcelable<BaseStepContent>(TextStep::class.java.classLoader)!!
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<TextStep>(size)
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
        // The count comes first so that the reader's MutableList knows how many items to read. An
        // empty list writes 0 and reads back empty.
        dest.writeInt(content.size)
        content.forEach {
            dest.writeParcelable(it, flags)
        }
    }
}

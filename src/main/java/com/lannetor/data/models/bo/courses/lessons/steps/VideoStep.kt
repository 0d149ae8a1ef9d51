/*
 * Holds one video step of a lesson and converts it to and from an Android Parcel. writeToParcel
 * writes the fields in constructor order, with enums stored as their names, booleans as 1 or 0 and
 * the duration inline through its own parcel methods. CREATOR.createFromParcel reads them back in
 * the same order, so adding, removing or moving a field means changing both methods together.
 */
package com.lannetor.data.models.bo.courses.lessons.steps

import android.os.Parcel
import android.os.Parcelable
import com.lannetor.data.models.dto.courses.lessons.DurationDto
import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout
import com.lannetor.data.models.dto.courses.lessons.steps.StepType
import com.lannetor.data.models.dto.courses.lessons.steps.SubtitlesDto

data class VideoStep(
    override val courseStepId: Int,
    override val courseId: Int,
    override val lessonIndex: Int,
    override val index: Int,
    override val type: StepType,
    override val title: String,
    override val duration: DurationDto,
    val text: String,
    val videoUrl: String,
    val seek: Boolean,
    val layout: ImageLayout,
    val caption: String?,
    val fileName: String,
    val subtitles: List<SubtitlesDto>,
    val subTitlesEnabled: Boolean,
): BaseStep(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseStepId)
        parcel.writeInt(courseId)
        parcel.writeInt(lessonIndex)
        parcel.writeInt(index)
        parcel.writeString(type.name)
        parcel.writeString(title)
        duration.writeToParcel(parcel, flags)
        parcel.writeString(text)
        parcel.writeString(videoUrl)
        parcel.writeInt(if (seek) 1 else 0)
        parcel.writeString(layout.name)
        parcel.writeString(caption)
        parcel.writeString(fileName)
        // The count goes first so the reader knows how many serialized entries follow; an empty
        // list writes only 0.
        parcel.writeInt(subtitles.size)
        subtitles.forEach {
            parcel.writeSerializable(it)
        }
        parcel.writeInt(if (subTitlesEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoStep> {
        /**
         * The subtitles list is built as ArrayList<Any?> and cast without checking its elements,
         * which is why the unchecked-cast warning is suppressed.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): VideoStep {
            // Each !! throws NullPointerException if a null was written for that field, and
            // valueOf throws IllegalArgumentException for a name that matches no enum constant;
            // only caption may be read back as null.
            return VideoStep(
                courseStepId = parcel.readInt(),
                courseId = parcel.readInt(),
                lessonIndex = parcel.readInt(),
                index = parcel.readInt(),
                type = StepType.valueOf(parcel.readString()!!),
                title = parcel.readString()!!,
                duration = DurationDto.CREATOR.createFromParcel(parcel),
                text = parcel.readString()!!,
                videoUrl = parcel.readString()!!,
                seek = parcel.readInt() != 0,
                layout = ImageLayout.valueOf(parcel.readString()!!),
                caption = parcel.readString(),
                fileName = parcel.readString()!!,
                subtitles = ArrayList<Any?>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcel.readSerializable())
                    }
                } as List<SubtitlesDto>,
                subTitlesEnabled = parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<VideoStep?> {
            return arrayOfNulls(size)
        }
    }

}

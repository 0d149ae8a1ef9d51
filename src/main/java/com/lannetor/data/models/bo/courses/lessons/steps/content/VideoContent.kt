/*
 * Holds a video step body with its url, seek flag, layout, optional caption, duration, file name
 * and subtitle tracks, plus the shared indices. writeToParcel writes every field in a fixed order
 * and createFromParcel reads them back in that order, so adding or moving a field means changing
 * both.
 */
package com.lannetor.data.models.bo.courses.lessons.steps.content

import android.os.Parcel
import android.os.Parcelable
import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout
import com.lannetor.data.models.dto.courses.lessons.steps.SubtitlesDto

data class VideoContent(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val url: String,
    val seek: Boolean,
    val layout: ImageLayout,
    val caption: String?,
    val duration: Long,
    val fileName: String,
    val subtitles: List<SubtitlesDto>,
    val subTitlesEnabled: Boolean
) : BaseStepContent() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseId)
        parcel.writeInt(lessonIndex)
        parcel.writeInt(stepIndex)
        parcel.writeInt(index)
        parcel.writeString(url)
        // Booleans are stored as ints, 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(if (seek) 1 else 0)
        // Stored by enum name, so ImageLayout.valueOf throws on read if no constant matches that
        // name.
        parcel.writeString(layout.name)
        parcel.writeString(caption)
        parcel.writeLong(duration)
        parcel.writeString(fileName)
        // A count comes before the entries; for example, two subtitles write 2 and then two
        // serialized objects.
        parcel.writeInt(subtitles.size)
        subtitles.forEach { parcel.writeSerializable(it) }
        parcel.writeInt(if (subTitlesEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoContent> {
        override fun createFromParcel(parcel: Parcel) = VideoContent(
            courseId = parcel.readInt(),
            lessonIndex = parcel.readInt(),
            stepIndex = parcel.readInt(),
            index = parcel.readInt(),
            url = parcel.readString()!!,
            seek = parcel.readInt() != 0,
            layout = ImageLayout.valueOf(parcel.readString()!!),
            caption = parcel.readString(),
            duration = parcel.readLong(),
            fileName = parcel.readString()!!,
            subtitles = mutableListOf<SubtitlesDto>().apply {
                // The range bound is evaluated once, so only the count int is read before the
                // entries.
                for (i in 0..<parcel.readInt()) {
                    add(parcel.readSerializable() as SubtitlesDto)
                }
            },
            subTitlesEnabled = parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<VideoContent>(size)
    }
}

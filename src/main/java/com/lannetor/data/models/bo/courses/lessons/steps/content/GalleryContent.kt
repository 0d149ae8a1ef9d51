/*
 * Carries a list of ImageContentDto images and the four position ints, parcelling them as the
 * ints, the image count, then each image. The reader mirrors this order and hands each image to
 * ImageContentDto.CREATOR, so that class's reader must stay in step with its writer.
 */
package com.lannetor.data.models.bo.courses.lessons.steps.content

import android.os.Parcel
import android.os.Parcelable
import com.lannetor.data.models.dto.courses.lessons.steps.ImageContentDto

data class GalleryContent(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val images: List<ImageContentDto>
) : BaseStepContent() {

    companion object CREATOR : Parcelable.Creator<GalleryContent> {
        override fun createFromParcel(parcel: Parcel): GalleryContent {
            val courseId = parcel.readInt()
            val lessonIndex = parcel.readInt()
            val stepIndex = parcel.readInt()
            val index = parcel.readInt()
            val count = parcel.readInt()
            val images = MutableList(count) { ImageContentDto.CREATOR.createFromParcel(parcel) }
            return GalleryContent(courseId, lessonIndex, stepIndex, index, images)
        }

        override fun newArray(size: Int): Array<GalleryContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(courseId)
        dest.writeInt(lessonIndex)
        dest.writeInt(stepIndex)
        dest.writeInt(index)
        // The size goes before the images so createFromParcel knows how many to read back; for
        // three images the stream holds the four position ints, 3, then three image records.
        dest.writeInt(images.size)
        images.forEach { imageContentDto -> imageContentDto.writeToParcel(dest, flags) }
    }
}

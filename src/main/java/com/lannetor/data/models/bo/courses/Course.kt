/*
 * Course is a course data object that is passed through Android parcels by hand-written code.
 * writeToParcel writes every field in a fixed order, and the parcel constructor reads the fields
 * back in that exact order, so the two must always be edited together. Each nested object is
 * written through its own writeToParcel and rebuilt through its creator. Lists are written with a
 * size prefix. The CREATOR companion sends the platform's unmarshalling calls to the constructor.
 */
package com.lannetor.data.models.bo.courses

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.lannetor.data.models.bo.courses.lessons.Lesson
import com.lannetor.data.models.bo.courses.progress.CourseProgress
import com.lannetor.data.models.dto.courses.attributes.CourseDurationDto
import com.lannetor.data.models.dto.courses.attributes.DescriptionDto
import com.lannetor.data.models.dto.courses.attributes.ImageDto
import com.lannetor.data.models.dto.courses.attributes.PriceDto
import com.lannetor.data.models.entities.courses.AuthorEntity
import com.lannetor.data.models.entities.courses.FlagStateEntity
import com.lannetor.data.models.entities.courses.OrganizationEntity
import com.lannetor.data.models.entities.courses.SkuDetailsEntity
import com.lannetor.data.models.entities.courses.bookmarks.BookmarkEntity
import java.util.ArrayList

/*
Nested parcelables are written inline (no class name); nullable values are preceded by a 0/1 presence flag.
 */
data class Course(
    val courseId: Int,
    val title: String,
    val description: DescriptionDto,
    val image: ImageDto,
    val lessons: List<Lesson>?,
    val completed: Boolean,
    val progress: CourseProgress?,
    val organization: OrganizationEntity,
    val authors: List<AuthorEntity>,
    val topics: List<Topic>,
    val flagStates: List<FlagStateEntity>,
    val courseCompletion: CourseCompletion?,
    val duration: CourseDurationDto,
    val reference: String?,
    val intendedFor: String?,
    val language: String?,
    val price: PriceDto,
    val isWebCamEnabled: Boolean,
    val rating: Float,
    val skuDetailsEntity: SkuDetailsEntity?,
    val url: String?,
    val offline: Boolean = false,
    val paymentRequired: Boolean,
    val kind: String,
    val scormStepTitle: String?,
    val scormLessonTitle: String?,
    val scormLessonDescription: String?,
    val bookMark: BookmarkEntity?,
    val hideStepDuration:Boolean

) : Parcelable {
    /**
     * Reads each field at the position writeToParcel gave it, so a read that is added, dropped or
     * moved shifts every read after it. title and kind are forced non-null with !!, so a null in
     * either slot throws here. For lessons, a flag of 0 gives null, and a flag of 1 is followed by
     * a size n and then n lessons. For example, an empty list is written as 1, 0 and comes back as
     * an empty list rather than null. Booleans come back as true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcelableCreator<DescriptionDto>().createFromParcel(parcel),
        ImageDto.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { if (it == 0) null else { val size = parcel.readInt(); ArrayList<Lesson>(size).apply { repeat(size) { add(Lesson.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else CourseProgress.CREATOR.createFromParcel(parcel),
        OrganizationEntity.CREATOR.createFromParcel(parcel),
        ArrayList<AuthorEntity>().apply { repeat(parcel.readInt()) { add(AuthorEntity.CREATOR.createFromParcel(parcel)) } },
        ArrayList<Topic>().apply { repeat(parcel.readInt()) { add(Topic.CREATOR.createFromParcel(parcel)) } },
        ArrayList<FlagStateEntity>().apply { repeat(parcel.readInt()) { add(parcelableCreator<FlagStateEntity>().createFromParcel(parcel)) } },
        if (parcel.readInt() == 0) null else CourseCompletion.CREATOR.createFromParcel(parcel),
        parcelableCreator<CourseDurationDto>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        PriceDto.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readFloat(),
        if (parcel.readInt() == 0) null else SkuDetailsEntity.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else BookmarkEntity.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseId)
        parcel.writeString(title)
        description.writeToParcel(parcel, flags)
        image.writeToParcel(parcel, flags)
        // Two lessons are written as 1, 2, lesson, lesson, which matches the flag, size and loop
        // reads in the constructor.
        lessons?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { lesson -> lesson.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        // Booleans are written as 1 or 0 because the constructor turns them back into booleans
        // with readInt() != 0.
        parcel.writeInt(if (completed) 1 else 0)
        progress?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        organization.writeToParcel(parcel, flags)
        // Non-null lists carry only a size, with no presence flag, so an empty authors list writes
        // a single 0 and the constructor's repeat loop then runs zero times.
        parcel.writeInt(authors.size)
        authors.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(topics.size)
        topics.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(flagStates.size)
        flagStates.forEach { it.writeToParcel(parcel, flags) }
        courseCompletion?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        duration.writeToParcel(parcel, flags)
        // Nullable strings need no flag because writeString and readString carry null themselves.
        parcel.writeString(reference)
        parcel.writeString(intendedFor)
        parcel.writeString(language)
        price.writeToParcel(parcel, flags)
        parcel.writeInt(if (isWebCamEnabled) 1 else 0)
        // The float takes its own slot and is read back with readFloat at the same position.
        parcel.writeFloat(rating)
        skuDetailsEntity?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(url)
        parcel.writeInt(if (offline) 1 else 0)
        parcel.writeInt(if (paymentRequired) 1 else 0)
        // kind must be non-null at this point, since the constructor reads it back with !!.
        parcel.writeString(kind)
        parcel.writeString(scormStepTitle)
        parcel.writeString(scormLessonTitle)
        parcel.writeString(scormLessonDescription)
        bookMark?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // This is the last value written and the last one read. A new field has to go into the
        // same relative slot in both methods.
        parcel.writeInt(if (hideStepDuration) 1 else 0)
    }

    /**
     * Returns 0, so no special contents such as file descriptors are declared for this parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because the platform looks up that static field when it
     * unmarshals a Course.
     */
    companion object CREATOR : Parcelable.Creator<Course> {
        override fun createFromParcel(parcel: Parcel): Course {
            return Course(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which the caller then fills
         * in.
         */
        override fun newArray(size: Int): Array<Course?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Models a user's progress through a course as lessons made of steps, and flattens it into an
 * Android Parcel and back. calculateProgress reads the completed flags of every lesson's steps and
 * overwrites the mutable progress field; it leaves each lesson's own progress value as it is.
 * writeToParcel and CREATOR must keep the same field order, because nested lessons and their steps
 * are written inline into the same parcel rather than as separate Parcelable objects. Each
 * nullable value is preceded by a 1/0 presence int.
 */
package com.lannetor.data.models.bo.courses.progress

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.lannetor.data.models.dto.courses.progress.LeftTimeDto
import com.lannetor.data.models.extensions.areQuizzesDone
import org.joda.time.DateTime

data class CourseProgress(
        var progressId: Int?,
        val courseId: Int,
        val userId: Int,
        val timeLeftInTraining: LeftTimeDto?,
        val photos: List<String>,
        val lessons: List<LessonProgress> = mutableListOf(),
        var progress: Float = 0f,
        val createdAt: DateTime,
        val updatedAt: DateTime,
        val registrationInstance: String?
) : Parcelable {

    /**
     * Sums steps across all lessons, so longer lessons weigh more. Example: lessons of 4 and 6
     * steps, the first with quizzes done and the second with 3 completed, give (4 + 3) / 10 = 0.7.
     * With no steps at all, progress is 0.
     */
    fun calculateProgress() {
        var totalSteps = 0
        var completedSteps = 0

        lessons.forEach { lesson ->
            totalSteps += lesson.steps.count()

            // Once the quizzes of a lesson are done, all of its steps count as done
            val doneSteps = if (lesson.steps.areQuizzesDone()) {
                lesson.steps.count()
            } else {
                lesson.steps.count { it.completed }
            }

            completedSteps += doneSteps
        }

        progress = if (totalSteps == 0) 0F else completedSteps.toFloat() / totalSteps.toFloat()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 1 followed by the id marks a present value, and a lone 0 marks null; CREATOR reads
        // this flag first to decide whether a second int follows.
        progressId?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        out.writeInt(courseId)
        out.writeInt(userId)
        // timeLeftInTraining uses the same 1/0 flag scheme, and its own fields follow inline,
        // written by its writeToParcel.
        timeLeftInTraining?.run {
            out.writeInt(1)
            this.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeStringList(photos)
        // The count goes first so the reader knows how many lesson records to take; each lesson
        // then writes its steps inline.
        out.writeInt(lessons.size)
        for (lesson in lessons) {
            lesson.writeToParcel(out, flags)
        }
        out.writeFloat(progress)
        // DateTime values go through Java serialization and come back via a cast in CREATOR.
        out.writeSerializable(createdAt)
        out.writeSerializable(updatedAt)
        out.writeString(registrationInstance)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CourseProgress> {
            override fun createFromParcel(parcel: Parcel): CourseProgress {
                // Reads must follow the write order exactly; reading one int out of place shifts
                // every later field and corrupts the whole object.
                val progressId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                val courseId: Int = parcel.readInt()
                val userId: Int = parcel.readInt()
                val timeLeftTraining: LeftTimeDto? = if (parcel.readInt() == 0) null else parcelableCreator<LeftTimeDto>().createFromParcel(parcel)
                // photos is non-null, so writeStringList always wrote a real list here and the
                // non-null assertion holds.
                val listOfPhotos: List<String> = parcel.createStringArrayList()!!
                val listSize = parcel.readInt()
                // The list is pre-sized from the stored count, so an empty course reads zero
                // lessons and moves straight on to the progress float.
                val listOfLessons = ArrayList<LessonProgress>(listSize)
                for (i: Int in 0 until listSize) {
                    listOfLessons.add(LessonProgress.CREATOR.createFromParcel(parcel))
                }
                // The stored progress is restored as it was, not recalculated from the steps.
                val progress: Float = parcel.readFloat()
                val createdAt: DateTime = parcel.readSerializable() as DateTime
                val updatedAt: DateTime = parcel.readSerializable() as DateTime
                val registrationInstance: String? = parcel.readString()
                return CourseProgress(
                        progressId, courseId, userId, timeLeftTraining, listOfPhotos, listOfLessons, progress, createdAt, updatedAt, registrationInstance
                )
            }

            override fun newArray(size: Int): Array<CourseProgress?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one lesson's step progress and the completed fraction computed from it, and parcels itself
 * so that CourseProgress can embed it inline. The step count is written before the steps, and each
 * StepProgress writes its own fields in sequence.
 */
package com.lannetor.data.models.bo.courses.progress

import android.os.Parcel
import android.os.Parcelable

data class LessonProgress(
        val courseId: Int,
        val userId: Int,
        val index: Int,
        val steps: List<StepProgress>,
        var progress: Float = 0f
) : Parcelable {

    /**
     * Counts only completed steps, unlike CourseProgress, which credits a whole lesson once its
     * quizzes are done. Example: 3 of 4 completed gives 0.75. With no steps, the result is 0.
     */
    fun calculateProgress() {
        progress = if (steps.isEmpty()) 0F else steps.count { it.completed }.toFloat() / steps.count().toFloat()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(courseId)
        out.writeInt(userId)
        out.writeInt(index)
        // The reader needs this count to know how many step records to take before the trailing
        // progress float.
        out.writeInt(steps.size)
        for (step in steps) {
            step.writeToParcel(out, flags)
        }
        out.writeFloat(progress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LessonProgress> {
            override fun createFromParcel(parcel: Parcel): LessonProgress {
                // Fields are read in exactly the order writeToParcel wrote them, starting at the
                // current parcel position inside an enclosing CourseProgress.
                val courseId = parcel.readInt()
                val userId = parcel.readInt()
                val lessonIndex = parcel.readInt()
                val listSize = parcel.readInt()
                val listOfLessons = ArrayList<StepProgress>(listSize)
                for (i: Int in 0 until listSize) {
                    listOfLessons.add(StepProgress.CREATOR.createFromParcel(parcel))
                }
                // progress is restored as written and is not recomputed from the steps.
                val progress = parcel.readFloat()
                return LessonProgress(
                        courseId, userId, lessonIndex, listOfLessons, progress
                )
            }

            override fun newArray(size: Int): Array<LessonProgress?> {
                return arrayOfNulls(size)
            }
        }
    }
}

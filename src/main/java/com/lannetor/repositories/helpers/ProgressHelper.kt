/*
 * Builds a CourseProgress from a stored progress row and the user's lesson and step progress rows
 * for that course.
 */
package com.lannetor.repositories.helpers

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.bo.courses.progress.CourseProgress
import com.lannetor.data.models.entities.progresses.CourseProgressEntity
import com.lannetor.data.models.extensions.toCourseProgress
import com.lannetor.data.models.extensions.toLessonProgress

fun loadProgress(
    db: LannetorDb,
    courseProgress: CourseProgressEntity,
    courseId: Int,
    userId: Int
): CourseProgress {
    val stepsProgress = db.stepsProgressDao().geStepProgressesForCourse(userId, courseId)
    val lessonsProgressEntities = db.lessonsProgressDao().getLessonsForCourse(userId, courseId)
    // Each lesson takes the step rows whose lessonIndex equals its index, sorted by step index. It
    // computes its own progress before the course object is built from the lessons.
    val lessonsProgress = lessonsProgressEntities.map { lessonProgressEntity ->
        val lessonProgress = stepsProgress
            .filter { it.lessonIndex == lessonProgressEntity.index }
            .sortedBy { it.index }
        lessonProgressEntity.toLessonProgress(lessonProgress).apply {
            calculateProgress()
        }
    }
    return courseProgress.toCourseProgress(lessonsProgress).apply {
        // With a scormRegistrationId, course progress is fixed at 0.1 rather than calculated.
        if (courseProgress.scormRegistrationId != null) {
            progress = .1f
        } else {
            calculateProgress()
        }
    }
}

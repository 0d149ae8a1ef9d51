/*
 * Reads a course's lessons from the database and fills each with its steps. A lesson's step count
 * is the sum of its text, video and quiz step counts. Each index from zero up to that count is
 * looked up in the three step tables in turn: text, then video, then quiz. Indexes found in none
 * of them are skipped. Quiz steps are loaded for the given user.
 */
package com.lannetor.repositories.helpers

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.bo.courses.lessons.Lesson
import com.lannetor.data.models.bo.courses.lessons.steps.BaseStep
import com.lannetor.data.models.extensions.loadQuizStep
import com.lannetor.data.models.extensions.loadTextStep
import com.lannetor.data.models.extensions.toTextStep
import com.lannetor.data.models.extensions.toVideoStep

/**
 * Builds a course's lessons with their steps in step order. Without content, text steps come
 * without their content blocks.
 */
class LessonsLoader {

    fun loadLessons(db: LannetorDb, courseId: Int, withContent: Boolean, userId: Int): List<Lesson> =
        db.lessonsDao().getCourseLessons(courseId).map { lesson ->
            val stepsCount = db.textStepsDao().getStepsCount(courseId, lesson.index) +
                    db.videoStepsDao().getStepsCount(courseId, lesson.index) +
                    db.quizStepsDao().getStepsCount(courseId, lesson.index)
            Lesson(
                courseId,
                lesson.index,
                lesson.title,
                lesson.description,
                lesson.duration,
                (0 until stepsCount).mapNotNull { loadStep(db, courseId, lesson.index, it, withContent, userId) }
            )
        }

    private fun loadStep(
        db: LannetorDb,
        courseId: Int,
        lessonIndex: Int,
        stepIndex: Int,
        withContent: Boolean,
        userId: Int
    ): BaseStep? {
        // The first table holding the index wins. With withContent false, the text step gets an
        // empty block list and loadTextStep's content reads are skipped.
        db.textStepsDao().getTextStep(courseId, lessonIndex, stepIndex)?.let {
            return if (withContent) loadTextStep(it, db) else it.toTextStep(emptyList())
        }
        db.videoStepsDao().getVideoStepEntity(courseId, lessonIndex, stepIndex)?.let {
            return it.toVideoStep()
        }
        // Null when no table holds the index. loadLessons then drops that index through
        // mapNotNull.
        return db.quizStepsDao().getQuizStep(courseId, lessonIndex, stepIndex)?.let {
            loadQuizStep(it, db, userId)
        }
    }
}

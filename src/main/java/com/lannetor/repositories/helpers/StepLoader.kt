/*
 * Loads one step by trying the text, video and quiz step tables in that order with the same
 * course, lesson and step index. The first table that has a row wins, so this order decides the
 * result if several match. The loader also finds the title by the same lookup and counts a
 * lesson's steps across the three tables.
 */
package com.lannetor.repositories.helpers

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.bo.courses.lessons.steps.BaseStep
import com.lannetor.data.models.entities.courses.steps.QuizStepEntity
import com.lannetor.data.models.entities.courses.steps.TextStepEntity
import com.lannetor.data.models.entities.courses.steps.VideoStepEntity
import com.lannetor.data.models.extensions.loadQuizStep
import com.lannetor.data.models.extensions.loadTextStep
import com.lannetor.data.models.extensions.toVideoStep

class StepLoader(
    private val db: LannetorDb,
    private val courseId: Int,
    private val lessonIndex: Int,
    private val stepIndex: Int
) {
    fun loadStep(userId: Int): BaseStep? {
        val stepEntity = db.textStepsDao()
            .getTextStep(courseId, lessonIndex, stepIndex)
            ?: db.videoStepsDao().getVideoStepEntity(courseId, lessonIndex, stepIndex)
            ?: db.quizStepsDao().getQuizStep(courseId, lessonIndex, stepIndex)
        // Returns null when no table has the step or the entity is of another type.
        return stepEntity?.let { entity ->
            when (entity) {
                is TextStepEntity -> loadTextStep(entity, db)
                is VideoStepEntity -> entity.toVideoStep()
                is QuizStepEntity -> loadQuizStep(entity, db, userId)
                else -> null
            }
        }
    }

    fun loadStepTitle(): String? {
        return (db.textStepsDao().getTextStep(courseId, lessonIndex, stepIndex)
            ?: db.videoStepsDao().getVideoStepEntity(courseId, lessonIndex, stepIndex)
            ?: db.quizStepsDao().getQuizStep(courseId, lessonIndex, stepIndex))
            ?.title
    }

    /**
     * Sums the counts of the three tables; for example, 3 text, 1 video and 2 quiz steps give 6.
     */
    fun getCurrentLessonStepsCount() =
        db.textStepsDao().getStepsCount(courseId, lessonIndex) +
                db.videoStepsDao().getStepsCount(courseId, lessonIndex) +
                db.quizStepsDao().getStepsCount(courseId, lessonIndex)
}

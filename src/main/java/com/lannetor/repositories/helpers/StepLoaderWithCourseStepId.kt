/*
 * Looks up one lesson step by the course step id it was created with, trying the text, video and
 * quiz step tables in that order and turning the first match into a BaseStep. The title lookup
 * repeats that same order, and the count adds up what the three DAOs report for the id.
 */
package com.lannetor.repositories.helpers

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.bo.courses.lessons.steps.BaseStep
import com.lannetor.data.models.entities.courses.steps.BaseStepEntity
import com.lannetor.data.models.entities.courses.steps.QuizStepEntity
import com.lannetor.data.models.entities.courses.steps.TextStepEntity
import com.lannetor.data.models.entities.courses.steps.VideoStepEntity
import com.lannetor.data.models.extensions.loadQuizStep
import com.lannetor.data.models.extensions.loadTextStep
import com.lannetor.data.models.extensions.toVideoStep

class StepLoaderWithCourseStepId(
    private val db: LannetorDb,
    private val courseStepId: Int
) {

    fun loadStep(userId: Int): BaseStep? {
        // The elvis chain stops at the first DAO that returns non-null, so if an id matched in
        // more than one table, a text step would win over a video step and a video step over a
        // quiz step.
        val stepEntity: BaseStepEntity? = db.textStepsDao().getTextStep(courseStepId)
            ?: db.videoStepsDao().getVideoStepEntity(courseStepId)
            ?: db.quizStepsDao().getQuizStep(courseStepId)
        return stepEntity?.let { baseStepEntity ->
            when (baseStepEntity) {
                is TextStepEntity -> {
                    loadTextStep(baseStepEntity, db)
                }
                is VideoStepEntity -> {
                    baseStepEntity.toVideoStep()
                }
                is QuizStepEntity -> {
                    // Only quiz loading is given userId, so a text or video step loads the same
                    // whichever user asks.
                    loadQuizStep(baseStepEntity, db, userId)
                }
                else -> null
            }
        }
    }

    fun loadStepTitle(): String? {
        val stepEntity: BaseStepEntity? = db.textStepsDao().getTextStep(courseStepId)
            ?: db.videoStepsDao().getVideoStepEntity(courseStepId)
            ?: db.quizStepsDao().getQuizStep(courseStepId)
        return stepEntity?.title
    }

    fun getCurrentLessonStepsCount(): Int {
        return db.textStepsDao().getStepsCount(courseStepId) +
                db.videoStepsDao().getStepsCount(courseStepId) +
                db.quizStepsDao().getStepsCount(courseStepId)
    }
}

/*
 * Room access to quiz answers, read back per quiz step as QuizAnswer objects, not entities.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.bo.courses.lessons.steps.QuizAnswer
import com.lannetor.data.models.entities.courses.steps.quizzez.QuizAnswerEntity

@Dao
interface QuizAnswersDao : BaseDao<QuizAnswerEntity> {

    /**
     * Covers all questions in the step; no match yields an empty list.
     */
    @Query("SELECT * FROM QuizAnswers WHERE courseId = :courseId AND lessonIndex = :lessonIndex AND stepIndex = :stepIndex")
    fun getQuizStepAnswers(courseId: Int, lessonIndex: Int, stepIndex: Int): List<QuizAnswer>
}

/*
 * Room storage of quiz questions, read back per quiz step.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.courses.steps.quizzez.QuizQuestionEntity

@Dao
interface QuizQuestionsDao : BaseDao<QuizQuestionEntity> {

    /**
     * Unknown stored type text throws; an image or feedback with all columns null reads back as
     * null.
     */
    @Query("SELECT * FROM QuizQuestions WHERE courseId = :courseId AND lessonIndex = :lessonIndex AND stepIndex = :stepIndex")
    fun getQuizStepQuestions(courseId: Int, lessonIndex: Int, stepIndex: Int): List<QuizQuestionEntity>
}

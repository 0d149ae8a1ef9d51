/*
 * Room storage of each user's attempt record for a course step.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.courses.steps.quizzez.QuizAttemptsEntity

@Dao
interface QuizAttemptsDao : BaseDao<QuizAttemptsEntity> {

    /**
     * Null if none match; if several match, only the first row is returned.
     */
    @Query("SELECT * FROM QuizAttempts WHERE courseStepId = :courseStepId AND userId = :userId")
    fun getQuizAttempt(courseStepId: Int, userId: Int): QuizAttemptsEntity?
}

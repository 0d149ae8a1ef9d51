/*
 * Room DAO that deletes a user's QuizScore rows and reads them back as QuizResultsItem: all rows,
 * one user's, or one user's for a single course step.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.lannetor.data.models.bo.courses.QuizResultsItem
import com.lannetor.data.models.entities.courses.QuizScoreEntity

@Dao
interface QuizScoreDao : BaseDao<QuizScoreEntity> {

    @Query("DELETE FROM QuizScore WHERE userId = :userId")
    fun delete(userId: Int)

    @Transaction
    @Query("SELECT * FROM QuizScore")
    fun getAllQuizResults(): List<QuizResultsItem>

    @Transaction
    @Query("SELECT * FROM QuizScore WHERE userId = :userId")
    fun getQuizResults(userId: Int): List<QuizResultsItem>

    /**
     * Null when no row matches; if several match, only the first is returned.
     */
    @Transaction
    @Query("SELECT * FROM QuizScore WHERE userId = :userId AND courseStepId = :courseStepId")
    fun getQuizResultsForStep(userId: Int, courseStepId: Int): QuizResultsItem?
}

/*
 * Room storage of quiz question attempts, with bulk removal per user.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.courses.QuizQuestionAttemptEntity

@Dao
interface QuizQuestionAttemptDao : BaseDao<QuizQuestionAttemptEntity> {

    /**
     * Removes every row for that user.
     */
    @Query("DELETE FROM QuizQuestionAttempt WHERE userId = :userId")
    fun delete(userId: Int)
}

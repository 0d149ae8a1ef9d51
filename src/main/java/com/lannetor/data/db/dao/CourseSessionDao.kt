/*
 * Room DAO for CourseSession rows: lists every row, and deletes all rows of one userId in a single
 * statement.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.courses.CourseSessionEntity

@Dao
interface CourseSessionDao : BaseDao<CourseSessionEntity> {

    @Query("SELECT * FROM CourseSession")
    fun getAllSessions(): List<CourseSessionEntity>

    @Query("DELETE FROM CourseSession WHERE userId = :userId")
    fun delete(userId: Int)
}

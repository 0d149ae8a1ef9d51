/*
 * Reads a user's course completion marks one by one or in batches; writes go through inherited
 * inserts.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.courses.CourseCompletionMarkEntity

@Dao
interface CourseCompletionMarksDao : BaseDao<CourseCompletionMarkEntity> {

    /**
     * Returns null when no row matches; if several match, only the first is used.
     */
    @Query("SELECT * FROM CourseCompletionMarks WHERE userId = :userId AND courseId = :courseId")
    fun getCompletion(userId: Int, courseId: Int): CourseCompletionMarkEntity?

    @Query("SELECT * FROM CourseCompletionMarks WHERE userId = :userId AND courseId IN (:coursesIds)")
    fun getCompletions(userId: Int, coursesIds: List<Int>): List<CourseCompletionMarkEntity>
}

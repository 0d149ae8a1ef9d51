/*
 * Reads and deletes per-user lesson progress rows by course.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.progresses.LessonProgressEntity

@Dao
interface LessonsProgressDao : BaseDao<LessonProgressEntity> {

    @Query("DELETE FROM LessonsProgress WHERE userId = :userId AND courseId = :courseId")
    fun delete(userId: Int, courseId: Int)

    /**
     * Rows are ordered by index, the same way LessonsDao.getCourseLessons orders a course's
     * lessons.
     */
    @Query("SELECT * FROM LessonsProgress WHERE userId = :userId AND courseId = :courseId ORDER BY [index]")
    fun getLessonsForCourse(userId: Int, courseId: Int): List<LessonProgressEntity>

    /**
     * This overload takes several course ids, and Room expands the list into one placeholder per
     * id.
     */
    @Query("DELETE FROM LessonsProgress WHERE userId = :userId AND courseId IN (:coursesIds)")
    fun delete(userId: Int, coursesIds: List<Int>)
}

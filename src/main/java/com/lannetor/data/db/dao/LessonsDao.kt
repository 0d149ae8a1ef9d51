/*
 * Reads and deletes Lessons rows by course.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.courses.LessonEntity

@Dao
interface LessonsDao : BaseDao<LessonEntity> {

    /**
     * Rows are sorted by the index column, and the brackets quote that reserved word in SQLite.
     */
    @Query("SELECT * FROM Lessons WHERE courseId = :courseId ORDER BY [index]")
    fun getCourseLessons(courseId: Int): List<LessonEntity>

    /**
     * Backticks quote index here, and the result is null when the course has no lesson at that
     * index.
     */
    @Query("SELECT * FROM Lessons WHERE courseId = :courseId AND `index` = :lessonIndex")
    fun getLesson(courseId: Int, lessonIndex: Int): LessonEntity?

    @Query("DELETE FROM Lessons WHERE courseId IN (:coursesId)")
    fun delete(coursesId: List<Int>)
}

/*
 * Room DAO returning DividerContent objects, narrowed from a whole course to one lesson to one
 * step, and deleting divider rows by course.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.bo.courses.lessons.steps.content.DividerContent
import com.lannetor.data.models.entities.courses.steps.content.DividerContentEntity

@Dao
interface DividerContentDao : BaseDao<DividerContentEntity> {

    @Query("SELECT * FROM DividerContent WHERE courseId = :courseId")
    fun getCourseStepsContent(courseId: Int): List<DividerContent>

    @Query("SELECT * FROM DividerContent WHERE courseId = :courseId AND lessonIndex=:lessonIndex")
    fun getCourseStepsContent(courseId: Int, lessonIndex: Int): List<DividerContent>

    /**
     * Still returns a list, which is empty when the step has no divider rows.
     */
    @Query("SELECT * FROM DividerContent WHERE courseId = :courseId AND lessonIndex=:lessonIndex AND stepIndex = :stepIndex")
    fun getStepDividerContent(courseId: Int, lessonIndex: Int, stepIndex: Int): List<DividerContent>

    /**
     * Removes the divider rows of every listed course in one statement.
     */
    @Query("DELETE FROM DividerContent WHERE courseId IN (:coursesId)")
    fun delete(coursesId: List<Int>)
}

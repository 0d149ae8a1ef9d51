/*
 * Reads, updates and deletes a user's step-completion rows in the StepsProgress table. Every query
 * filters by userId. Each query then narrows the rows by course, by lesson index and step index,
 * or by courseStepId.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.lannetor.data.models.bo.courses.progress.StepProgress
import com.lannetor.data.models.entities.progresses.StepProgressEntity

@Dao
interface StepsProgressDao : BaseDao<StepProgressEntity> {

    /**
     * Room finds the row to overwrite by the entity's primary key; an entity with no matching row
     * writes nothing.
     */
    @Update
    fun update(stepProgress: StepProgressEntity)

    @Query("DELETE FROM StepsProgress WHERE userId = :userId AND courseId = :courseId")
    fun delete(userId: Int, courseId: Int)

    /**
     * An empty coursesId set leaves the IN list empty, so the query returns no rows.
     */
    @Query("SELECT * FROM StepsProgress WHERE userId = :userId AND courseId IN (:coursesId)")
    fun getStepsProgressForCourses(userId: Int, coursesId: Set<Int>): List<StepProgressEntity>

    /**
     * Rows map straight to StepProgress rather than the entity, so that class's fields must match
     * the table's columns.
     */
    @Query("SELECT * FROM StepsProgress WHERE userId = :userId AND courseId = :courseId")
    fun geStepProgressesForCourse(userId: Int, courseId: Int): List<StepProgress>

    /**
     * index is bracketed because it is an SQL keyword; lessonIndex together with index picks one
     * step within the course.
     */
    @Query("SELECT completed FROM StepsProgress WHERE userId = :userId AND courseId = :courseId AND lessonIndex = :lessonIndex AND [index] = :stepIndex")
    fun isStepFinished(userId: Int, courseId: Int, lessonIndex: Int, stepIndex: Int): Boolean

    /**
     * Returns null when no row matches all four keys.
     */
    @Query("SELECT * FROM StepsProgress WHERE userId = :userId AND courseId = :courseId AND lessonIndex = :lessonIndex AND [index] = :stepIndex")
    fun getStepProgress(userId: Int, courseId: Int, lessonIndex: Int, stepIndex: Int): StepProgressEntity?

    @Query("SELECT * FROM StepsProgress WHERE userId = :userId AND courseStepId = :courseStepId")
    fun getStepProgress(userId: Int, courseStepId: Int): StepProgressEntity?

    @Query("DELETE FROM StepsProgress WHERE userId = :userId AND courseId IN (:coursesIds)")
    fun delete(userId: Int, coursesIds: List<Int>)
}

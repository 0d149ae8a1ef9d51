/*
 * Room DAO over the QuizSteps table: it reads steps by course, lesson, position or course step id,
 * counts them, sets a lesson's cool-down, and deletes rows whose course ids are, or are not, in a
 * list.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.courses.steps.QuizStepEntity
import org.joda.time.DateTime

@Dao
interface QuizStepsDao : BaseDao<QuizStepEntity> {

    /**
     * Sets the cool-down of every quiz step in the lesson, not only one step.
     */
    @Query("UPDATE QuizSteps SET lastCoolDownTime = :now, attemptsLeft =:attemptsLeft WHERE courseId = :courseId AND lessonIndex = :lessonIndex")
    fun updateQuizCoolDownTime(courseId: Int, lessonIndex: Int, now: DateTime, attemptsLeft: Int)

    /**
     * Steps of all lessons in the course; there is no ORDER BY, so their order is not set.
     */
    @Query("SELECT * FROM QuizSteps WHERE courseId = :courseId")
    fun getCourseSteps(courseId: Int): List<QuizStepEntity>

    @Query("SELECT * FROM QuizSteps WHERE courseId = :courseId AND lessonIndex = :lessonIndex")
    fun getCourseSteps(courseId: Int, lessonIndex: Int): List<QuizStepEntity>

    @Query("SELECT * FROM QuizSteps WHERE courseId IN (:coursesId)")
    fun getAllCourseSteps(coursesId: List<Int>): List<QuizStepEntity>

    /**
     * `index` is quoted because INDEX is an SQL keyword; null when no step matches.
     */
    @Query("SELECT * FROM QuizSteps WHERE courseId = :courseId AND lessonIndex = :lessonIndex AND `index` = :index")
    fun getQuizStep(courseId: Int, lessonIndex: Int, index: Int): QuizStepEntity?

    @Query("SELECT * FROM QuizSteps WHERE courseStepId = :stepId")
    fun getQuizStep(stepId: Int): QuizStepEntity?

    @Query("SELECT COUNT(title) FROM QuizSteps WHERE courseId = :courseId AND lessonIndex = :lessonIndex")
    fun getStepsCount(courseId: Int, lessonIndex: Int): Int

    /**
     * COUNT(title) skips rows with a NULL title, so it may be below the number of matching steps.
     */
    @Query("SELECT COUNT(title) FROM QuizSteps WHERE courseStepId = :courseStepId")
    fun getStepsCount(courseStepId: Int): Int

    @Query("SELECT * FROM QuizSteps WHERE courseStepId = :courseStepId")
    fun getQuizStepByCourseStepId(courseStepId: Int): QuizStepEntity?

    @Query("DELETE FROM QuizSteps WHERE courseId IN (:ids)")
    fun delete(ids: List<Int>)

    /**
     * With an empty list, NOT IN () matches every row, so all steps are deleted.
     */
    @Query("DELETE FROM QuizSteps WHERE courseId NOT IN (:ids)")
    fun deleteNotIn(ids: List<Int>)
}

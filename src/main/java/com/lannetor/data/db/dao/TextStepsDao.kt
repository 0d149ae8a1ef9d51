/*
 * Looks up text steps by course, lesson index and step index, or by courseStepId, and counts steps
 * over the same keys.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.courses.steps.TextStepEntity

@Dao
interface TextStepsDao : BaseDao<TextStepEntity> {

    /**
     * Backticks quote the index column. If several rows match, only the first is returned; if none
     * match, the result is null.
     */
    @Query("SELECT * FROM TextSteps WHERE courseId = :courseId AND lessonIndex = :lessonIndex AND `index` = :index")
    fun getTextStep(courseId: Int, lessonIndex: Int, index: Int): TextStepEntity?

    @Query("SELECT * FROM TextSteps WHERE courseStepId = :courseStepId")
    fun getTextStep(courseStepId: Int): TextStepEntity?

    @Query("SELECT COUNT(title) FROM TextSteps WHERE courseId = :courseId AND lessonIndex = :lessonIndex")
    fun getStepsCount(courseId: Int, lessonIndex: Int): Int

    /**
     * COUNT(title) skips rows whose title is NULL, so untitled steps are not counted; an id with
     * no rows gives 0.
     */
    @Query("SELECT COUNT(title) FROM TextSteps WHERE courseStepId = :courseStepId")
    fun getStepsCount(courseStepId: Int): Int
}

/*
 * Room lookups and counts over VideoSteps, keyed either by course, lesson and position or by
 * courseStepId.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.courses.steps.VideoStepEntity

@Dao
interface VideoStepsDao : BaseDao<VideoStepEntity> {

    /**
     * `index` needs backquotes because it is an SQL keyword; returns null when no row matches and
     * the first row if several do.
     */
    @Query("SELECT * FROM VideoSteps WHERE courseId = :courseId AND lessonIndex = :lessonIndex AND `index` = :index")
    fun getVideoStepEntity(courseId: Int, lessonIndex: Int, index: Int): VideoStepEntity?

    @Query("SELECT * FROM VideoSteps WHERE courseStepId = :courseStepId")
    fun getVideoStepEntity(courseStepId: Int): VideoStepEntity?

    @Query("SELECT COUNT(title) FROM VideoSteps WHERE courseId = :courseId AND lessonIndex = :lessonIndex")
    fun getStepsCount(courseId: Int, lessonIndex: Int): Int

    /**
     * COUNT(title) skips rows with a NULL title, so untitled steps are left out.
     */
    @Query("SELECT COUNT(title) FROM VideoSteps WHERE courseStepId = :courseStepId")
    fun getStepsCount(courseStepId: Int): Int
}

/*
 * Room queries over FlashCardContent rows keyed by course, lesson and step, with a cache
 * projection of the flashCards column and a bulk delete by course ids.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.cache.FlashCardCache
import com.lannetor.data.models.bo.courses.lessons.steps.content.FlashCardContent
import com.lannetor.data.models.entities.courses.steps.content.FlashCardContentEntity

@Dao
interface FlashCardContentDao : BaseDao<FlashCardContentEntity> {

    @Query("SELECT * FROM FlashCardContent WHERE courseId = :courseId")
    fun getCourseStepsContent(courseId: Int): List<FlashCardContent>

    @Query("SELECT * FROM FlashCardContent WHERE courseId = :courseId AND lessonIndex=:lessonIndex")
    fun getCourseStepsContent(courseId: Int, lessonIndex: Int): List<FlashCardContent>

    @Query("SELECT * FROM FlashCardContent WHERE courseId = :courseId AND lessonIndex=:lessonIndex AND stepIndex = :stepIndex")
    fun getStepFlashCardContent(courseId: Int, lessonIndex: Int, stepIndex: Int): List<FlashCardContent>

    /**
     * Only the key columns and flashCards are read, so FlashCardCache's fields must line up with
     * these names.
     */
    @Query("SELECT courseId, lessonIndex, stepIndex, flashCards FROM FlashCardContent WHERE courseId = :courseId")
    fun getFlashCardsCaches(courseId: Int): List<FlashCardCache>

    /**
     * Room expands the list into one placeholder per id, clearing many courses in one statement.
     */
    @Query("DELETE FROM FlashCardContent WHERE courseId IN (:coursesId)")
    fun delete(coursesId: List<Int>)
}

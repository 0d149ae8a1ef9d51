/*
 * Room queries over VideoContents, each filtered by course: content rows at course, lesson or step
 * level, rows with a url, and bulk deletion.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.cache.VideoContentCache
import com.lannetor.data.models.bo.courses.lessons.steps.content.VideoContent
import com.lannetor.data.models.entities.courses.steps.content.VideoContentEntity

@Dao
interface VideoContentsDao : BaseDao<VideoContentEntity> {

    @Query("SELECT * FROM VideoContents WHERE courseId = :courseId")
    fun getCourseStepsContent(courseId: Int): List<VideoContent>

    @Query("SELECT * FROM VideoContents WHERE courseId = :courseId AND lessonIndex = :lessonIndex")
    fun getCourseStepsContent(courseId: Int, lessonIndex: Int): List<VideoContent>

    /**
     * A step can match several rows, so this returns a list, which is empty when none match.
     */
    @Query("SELECT * FROM VideoContents WHERE courseId = :courseId AND lessonIndex = :lessonIndex AND stepIndex = :stepIndex")
    fun getStepVideoContent(courseId: Int, lessonIndex: Int, stepIndex: Int): List<VideoContent>

    /**
     * Null and empty urls are both excluded.
     */
    @Query("SELECT * FROM VideoContents WHERE courseId = :courseId AND url IS NOT NULL AND url!=''")
    fun getVideoCaches(courseId: Int): List<VideoContentCache>

    /**
     * Room expands the list into the IN clause, so an empty list matches no row.
     */
    @Query("DELETE FROM VideoContents WHERE courseId IN (:coursesId)")
    fun delete(coursesId: List<Int>)
}

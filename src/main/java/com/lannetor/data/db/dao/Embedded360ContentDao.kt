/*
 * Room queries over Embedded360Content rows for a whole course, one lesson or one step, plus a
 * lighter cache projection and a bulk delete across several course ids.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.cache.Embedded360Cache
import com.lannetor.data.models.bo.courses.lessons.steps.content.Embedded360Content
import com.lannetor.data.models.entities.courses.steps.content.Embedded360ContentEntity

@Dao
interface Embedded360ContentDao : BaseDao<Embedded360ContentEntity> {

    @Query("SELECT * FROM Embedded360Content WHERE courseId = :courseId")
    fun getCourseStepsContent(courseId: Int): List<Embedded360Content>

    /**
     * Shares its name with the course-wide query; Kotlin picks this overload when a lessonIndex is
     * also passed.
     */
    @Query("SELECT * FROM Embedded360Content WHERE courseId = :courseId AND lessonIndex=:lessonIndex")
    fun getCourseStepsContent(courseId: Int, lessonIndex: Int): List<Embedded360Content>

    @Query("SELECT * FROM Embedded360Content WHERE courseId = :courseId AND lessonIndex=:lessonIndex AND stepIndex = :stepIndex")
    fun getEmbeddedContent(courseId: Int, lessonIndex: Int, stepIndex: Int): List<Embedded360Content>

    /**
     * Reads only the five columns Embedded360Cache needs, so that type's fields must match these
     * column names.
     */
    @Query("SELECT courseId, lessonIndex, stepIndex, url, s3Key FROM Embedded360Content WHERE courseId = :courseId")
    fun getEmbedded360Caches(courseId: Int): List<Embedded360Cache>

    @Query("DELETE FROM Embedded360Content WHERE courseId IN (:coursesId)")
    fun delete(coursesId: List<Int>)
}

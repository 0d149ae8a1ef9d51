/*
 * Room queries over GalleryContent rows for a whole course, one lesson or one step, and a delete
 * across several courses.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.bo.courses.lessons.steps.content.GalleryContent
import com.lannetor.data.models.entities.courses.GalleryContentEntity

@Dao
interface GalleryContentDao : BaseDao<GalleryContentEntity> {

    @Query("SELECT * FROM GalleryContent WHERE courseId = :courseId")
    fun getCourseStepsContent(courseId: Int): List<GalleryContent>

    @Query("SELECT * FROM GalleryContent WHERE courseId = :courseId AND lessonIndex=:lessonIndex")
    fun getCourseStepsContent(courseId: Int, lessonIndex: Int): List<GalleryContent>

    /**
     * Returns a list because nothing in the query limits a step to a single row.
     */
    @Query("SELECT * FROM GalleryContent WHERE courseId = :courseId AND lessonIndex=:lessonIndex AND stepIndex = :stepIndex")
    fun getStepGalleryContent(courseId: Int, lessonIndex: Int, stepIndex: Int): List<GalleryContent>

    /**
     * Each id in coursesId becomes its own placeholder inside IN.
     */
    @Query("DELETE FROM GalleryContent WHERE courseId IN (:coursesId)")
    fun delete(coursesId: List<Int>)
}

/*
 * Persists audio rows through BaseDao's replacing inserts and reads one lesson step's audio back
 * as AudioContent objects.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.bo.courses.lessons.steps.content.AudioContent
import com.lannetor.data.models.entities.courses.AudioContentEntity

@Dao
interface AudioContentDao : BaseDao<AudioContentEntity> {

    /**
     * Matches all three keys; rows come back in unspecified order, as an empty list when none
     * exist.
     */
    @Query("SELECT * FROM AudioContent WHERE courseId = :courseId AND lessonIndex = :lessonIndex AND stepIndex = :stepIndex")
    fun getStepAudioContent(courseId: Int, lessonIndex: Int, stepIndex: Int): List<AudioContent>
}

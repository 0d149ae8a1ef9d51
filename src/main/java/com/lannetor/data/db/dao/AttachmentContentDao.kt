/*
 * Persists attachment rows through BaseDao's replacing inserts and reads one lesson step's
 * attachments back as AttachmentContent objects.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.bo.courses.lessons.steps.content.AttachmentContent
import com.lannetor.data.models.entities.courses.steps.content.AttachmentContentEntity

@Dao
interface AttachmentContentDao : BaseDao<AttachmentContentEntity> {

    /**
     * All three keys must match; with no ORDER BY the row order is unspecified, and no match
     * yields an empty list.
     */
    @Query("SELECT * FROM AttachmentContent WHERE courseId = :courseId AND lessonIndex = :lessonIndex AND stepIndex = :stepIndex")
    fun getStepAttachmentContent(courseId: Int, lessonIndex: Int, stepIndex: Int): List<AttachmentContent>
}

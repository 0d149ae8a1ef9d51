/*
 * Writes ImageContentEntity rows into the ImageContents table and reads one course step's rows
 * back as ImageContent objects.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.bo.courses.lessons.steps.content.ImageContent
import com.lannetor.data.models.entities.courses.steps.content.ImageContentEntity

@Dao
interface ImageContentsDao : BaseDao<ImageContentEntity> {

    /**
     * Rows come back unordered, and a converter decodes the stored layout column.
     */
    @Query("SELECT * FROM ImageContents WHERE courseId = :courseId AND lessonIndex = :lessonIndex AND stepIndex = :stepIndex")
    fun getStepImageContent(courseId: Int, lessonIndex: Int, stepIndex: Int): List<ImageContent>
}

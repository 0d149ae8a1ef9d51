/*
 * Loads the text blocks of one step, which is found by its course, lesson index and step index.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.bo.courses.lessons.steps.content.TextContent
import com.lannetor.data.models.entities.courses.steps.content.TextContentEntity

@Dao
interface TextContentsDao : BaseDao<TextContentEntity> {

    /**
     * With no ORDER BY, rows arrive in no fixed order; each TextContent carries its own index,
     * which callers can sort by.
     */
    @Query("SELECT * FROM TextContents WHERE courseId = :courseId AND lessonIndex = :lessonIndex AND stepIndex = :stepIndex")
    fun getStepTextContent(courseId: Int, lessonIndex: Int, stepIndex: Int): List<TextContent>
}

/*
 * Room DAO that reads one step's quote rows, picked by course, lesson index and step index,
 * straight into QuoteContent objects.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.bo.courses.lessons.steps.content.QuoteContent
import com.lannetor.data.models.entities.courses.steps.content.QuoteContentEntity

@Dao
interface QuoteContentsDao : BaseDao<QuoteContentEntity> {

    /**
     * Empty list when the step has no quotes.
     */
    @Query("SELECT * FROM QuoteContents WHERE courseId = :courseId AND lessonIndex = :lessonIndex AND stepIndex = :stepIndex")
    fun getStepQuoteContent(courseId: Int, lessonIndex: Int, stepIndex: Int): List<QuoteContent>
}

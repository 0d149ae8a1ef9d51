/*
 * Writes ListContentEntity rows into the ListContent table and reads one step's rows back as
 * ListContent objects.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.bo.courses.lessons.steps.content.ListContent
import com.lannetor.data.models.entities.courses.ListContentEntity

@Dao
interface ListContentDao : BaseDao<ListContentEntity> {

    /**
     * Rows come back unordered, and text and listType may be null.
     */
    @Query("SELECT * FROM ListContent WHERE courseId = :courseId AND lessonIndex = :lessonIndex AND stepIndex = :stepIndex")
    fun getStepListContent(courseId: Int, lessonIndex: Int, stepIndex: Int): List<ListContent>
}

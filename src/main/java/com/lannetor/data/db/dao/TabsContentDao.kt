/*
 * Loads the tab content stored for one step, which is found by its course, lesson index and step
 * index.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.bo.courses.lessons.steps.content.TabsContent
import com.lannetor.data.models.entities.courses.steps.content.TabsContentEntity

@Dao
interface TabsContentDao : BaseDao<TabsContentEntity> {

    /**
     * Each row's content column is turned back into a list by TabsContentConverter; with no ORDER
     * BY, rows come back in no fixed order.
     */
    @Query("SELECT * FROM TabsContent WHERE courseId = :courseId AND lessonIndex = :lessonIndex AND stepIndex = :stepIndex")
    fun getStepTabContent(courseId: Int, lessonIndex: Int, stepIndex: Int): List<TabsContent>
}

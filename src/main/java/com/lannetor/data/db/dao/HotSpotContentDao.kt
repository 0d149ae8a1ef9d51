/*
 * Writes HostSpotContentEntity rows into the HotSpotContent table and reads one step's rows back
 * as HotSpotContent objects.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.bo.courses.lessons.steps.content.HotSpotContent
import com.lannetor.data.models.entities.courses.steps.content.HostSpotContentEntity

@Dao
interface HotSpotContentDao : BaseDao<HostSpotContentEntity> {

    /**
     * There is no ORDER BY, so row order is not guaranteed, and the list is empty if nothing
     * matches.
     */
    @Query("SELECT * FROM HotSpotContent WHERE courseId = :courseId AND lessonIndex = :lessonIndex AND stepIndex = :stepIndex")
    fun getHotSpotContent(courseId: Int, lessonIndex: Int, stepIndex: Int): List<HotSpotContent>
}

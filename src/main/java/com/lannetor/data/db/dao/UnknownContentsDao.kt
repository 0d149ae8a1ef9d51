/*
 * Room access to the UnknownContents table, with inserts inherited from BaseDao.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.bo.courses.lessons.steps.content.UnknownContent
import com.lannetor.data.models.entities.courses.steps.content.UnknownContentsEntity

@Dao
interface UnknownContentsDao : BaseDao<UnknownContentsEntity> {
    /**
     * Returns an empty list if the course has no rows; row order is unspecified without ORDER BY.
     */
    @Query("SELECT * FROM UnknownContents WHERE courseId = :courseId")
    fun getCourseUnknownContents(courseId: Int): List<UnknownContent>
}

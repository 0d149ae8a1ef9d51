/*
 * Writes and bulk-deletes CourseFlagStates rows.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.courses.CourseFlagStateEntity

@Dao
interface CourseFlagStatesDao : BaseDao<CourseFlagStateEntity> {

    /**
     * Matches on course id alone, removing every row for each listed course.
     */
    @Query("DELETE FROM CourseFlagStates WHERE courseId IN(:coursesIds)")
    fun delete(coursesIds: List<Int>)
}

/*
 * Reads the flag states linked to one course through CourseFlagStates, ordered by that link
 * table's index.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.lannetor.data.models.entities.courses.FlagStateEntity

@Dao
interface FlagStatesDao : BaseDao<FlagStateEntity> {

    /**
     * Filtering on CourseFlagStates in WHERE makes the LEFT JOIN act as an inner join.
     */
    @Transaction
    @Query("SELECT * FROM FlagStates LEFT JOIN CourseFlagStates ON FlagStates.flagStateId = CourseFlagStates.flagStateId WHERE CourseFlagStates.courseId = :courseId ORDER BY CourseFlagStates.[index]")
    fun getCourseFlagStates(courseId: Int): List<FlagStateEntity>
}

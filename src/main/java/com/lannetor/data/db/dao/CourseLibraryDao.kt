/*
 * Reads a user's course libraries with their organizations attached, once or as LiveData; clears
 * them per user.
 */
package com.lannetor.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.lannetor.data.models.bo.courses.CourseLibraryItem
import com.lannetor.data.models.entities.courses.CourseLibraryEntity

@Dao
interface CourseLibraryDao : BaseDao<CourseLibraryEntity> {

    /**
     * The transaction keeps library rows and their Organizations lookup consistent; an unmatched
     * organizationId yields a null organization.
     */
    @Transaction
    @Query("SELECT * FROM CourseLibrary WHERE userId = :userId")
    fun getCourseLibraries(userId: Int): List<CourseLibraryItem>

    /**
     * Re-emits whenever CourseLibrary or Organizations change.
     */
    @Transaction
    @Query("SELECT * FROM CourseLibrary WHERE userId = :userId")
    fun getCourseLibrariesLiveData(userId: Int): LiveData<List<CourseLibraryItem>>

    @Query("DELETE FROM CourseLibrary WHERE userId = :userId")
    fun deleteAll(userId: Int)
}

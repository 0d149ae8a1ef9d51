/*
 * Tracks which courses a user has downloaded for offline use, along with the download time.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.offline.OfflineCourseEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface OfflineCoursesDao : BaseDao<OfflineCourseEntity> {

    /**
     * Matches on courseId alone, for any user, and returns the first row found or null.
     */
    @Query("SELECT * FROM OfflineCourses WHERE courseId = :courseId")
    fun getOfflineCourseData(courseId: Int): OfflineCourseEntity?

    @Query("SELECT * FROM OfflineCourses WHERE userId = :userId ORDER BY downloadedAt DESC")
    fun getOfflineCoursesFlow(userId: Int): Flow<List<OfflineCourseEntity>>

    /**
     * The argument order is courseId, then userId.
     */
    @Query("DELETE FROM OfflineCourses WHERE courseId = :courseId AND userId = :userId")
    fun delete(courseId: Int, userId: Int)
}

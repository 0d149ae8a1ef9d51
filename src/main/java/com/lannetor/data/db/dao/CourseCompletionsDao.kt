/*
 * Stores per-user course completion records and reads them back as CourseCompletion models: the
 * newest for one course, or a user's full list as LiveData.
 */
package com.lannetor.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lannetor.data.models.bo.courses.CourseCompletion
import com.lannetor.data.models.entities.courses.CourseCompletionEntity

@Dao
interface CourseCompletionsDao : BaseDao<CourseCompletionEntity> {

    /**
     * A row whose key already exists is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(certificates: List<CourseCompletionEntity>)

    /**
     * Clears every completion for the given user, across all courses.
     */
    @Query("DELETE FROM CourseCompletions WHERE userId = :userId")
    fun delete(userId: Int)

    /**
     * The subquery finds this user's latest createdAt for the course, so only the newest rows
     * match; null comes back if none exist.
     */
    @Query("SELECT courseCompletionId, courseId, certificateUrl, title, thumbnail, isPaymentNeededAction, isPersonalVerificationMissingAction, isPersonalVerificationPendingAction,  isWebcamCorrectionPendingAction, isCertificateGenerationPendingAction,expiresAt, createdAt,provider FROM CourseCompletions WHERE courseId = :courseId AND userId = :userId AND createdAt = ( SELECT MAX(createdAt) FROM CourseCompletions WHERE courseId = :courseId AND userId = :userId)")
    fun getLastCourseCompletionModel(userId: Int, courseId: Int): CourseCompletion?

    @Query("SELECT * FROM CourseCompletions WHERE userId = :userId ORDER BY createdAt DESC")
    fun getCertificates(userId: Int): LiveData<List<CourseCompletion>>

    /**
     * Rows are ordered newest first, so the single result is the most recent one.
     */
    @Query("SELECT * FROM CourseCompletions WHERE userId = :userId AND courseId = :courseId ORDER BY createdAt DESC")
    fun getCourseCompletion(userId: Int, courseId: Int): CourseCompletion?
}

/*
 * Keeps payment status rows keyed by user and course. A status is written whole with
 * insertOrReplace, moved on later by payment id, and removed by user and course.
 */
package com.lannetor.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lannetor.data.models.dto.purchases.CreatePaymentResponseDto
import com.lannetor.data.models.entities.courses.CoursePaymentStatusEntity
import org.joda.time.DateTime

@Dao
interface CoursePaymentStatusDao : BaseDao<CoursePaymentStatusEntity> {

    @Query("select * from CoursePaymentStatuses where userId = :userId and courseId = :courseId")
    fun getPaymentStatus(userId: Int, courseId: Int): CoursePaymentStatusEntity?

    @Query("select * from CoursePaymentStatuses where userId = :userId and courseId = :courseId")
    fun getPaymentStatusLiveData(userId: Int, courseId: Int): LiveData<CoursePaymentStatusEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(status: CoursePaymentStatusEntity)

    /**
     * Matches on paymentId rather than on user and course, so it changes every row carrying that
     * payment id and does nothing when none match. DateTime and PaymentStatus need Room type
     * converters to bind here.
     */
    @Query("update CoursePaymentStatuses set status = :status, updatedAt = :updatedAt where paymentId = :paymentId")
    fun update(paymentId: Int, status: CreatePaymentResponseDto.PaymentStatus, updatedAt: DateTime)

    @Query("delete from CoursePaymentStatuses where userId = :userId and courseId = :courseId")
    fun delete(userId : Int, courseId: Int)
}

/*
 * Stores course progress rows and serves them as plain lists or LiveData. The userId-taking reads
 * and deletes also match rows stored under userId 0, while getCourseProgressEntity, getUpdatedAt
 * and updateProgressId match the given user only. Each replace runs a delete before the insert, so
 * old rows for the given courses are cleared before the new ones are written.
 */
package com.lannetor.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lannetor.data.models.entities.progresses.CourseProgressEntity
import org.joda.time.DateTime

@Dao
interface CoursesProgressDao : BaseDao<CourseProgressEntity> {

    @Query("Select * from CoursesProgress where userId = :userId and courseId = :courseId")
    fun getCourseProgressEntity(userId: Int, courseId: Int): CourseProgressEntity?

    @Query("Select * from CoursesProgress where userId in (0, :userId) and courseId in (:courseIds)")
    fun getCourseProgresses(userId: Int, courseIds: List<Int>): List<CourseProgressEntity>

    @Query("Select * from CoursesProgress where userId in (0, :userId) and courseId = :courseId")
    fun getCourseProgress(userId: Int, courseId: Int): LiveData<CourseProgressEntity?>

    @Query("Select * from CoursesProgress where userId in (0, :userId)")
    fun getCourseProgressesForUserLiveData(userId: Int): LiveData<List<CourseProgressEntity>>

    @Query("delete from CoursesProgress where userId in (0, :userId) and courseId in (:coursesId)")
    fun delete(userId : Int, coursesId: List<Int>)

    @Query("delete from CoursesProgress where userId in (0, :userId) and courseId = :coursesId")
    fun delete(userId : Int, coursesId: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(progress: CourseProgressEntity)

    /**
     * Clears progress for every listed course, under both this user and userId 0, and then
     * inserts. For example, with coursesId [3, 5] and progresses holding only course 3, course 5
     * ends up with no row.
     */
    fun replace(progresses: Iterable<CourseProgressEntity>, userId: Int, coursesId: List<Int>){
        delete(userId, coursesId)
        insertOrReplace(progresses)
    }

    fun replace(progress: CourseProgressEntity, userId: Int, coursesId: Int){
        delete(userId, coursesId)
        insertOrReplace(progress)
    }

    @Query("select updatedAt from CoursesProgress where userId = :userId and courseId = :courseId")
    fun getUpdatedAt(userId: Int, courseId: Int): DateTime?

    @Query("select * from CoursesProgress where progressId is null and userId != 0")
    fun getAllOfflineProgressForAllUsers(): List<CourseProgressEntity>

    /**
     * Touches only the given user's row and leaves the userId 0 row alone. Passing null sets
     * progressId back to null.
     */
    @Query("update CoursesProgress set progressId = :progressId where userId = :userId and courseId = :courseId")
    fun updateProgressId(userId: Int, courseId: Int, progressId: Int?)
}

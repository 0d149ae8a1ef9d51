/*
 * Reads, writes and deletes Bookmarks rows by user and course through Room. Every read and delete
 * query here filters on userId.
 */
package com.lannetor.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lannetor.data.models.entities.courses.bookmarks.BookmarkEntity

@Dao
interface BookmarksDao : BaseDao<BookmarkEntity> {

    @Query("delete from Bookmarks where bookmarkId = :bookmarkId and userId = :userId")
    fun delete(bookmarkId: Int, userId : Int)

    @Query("delete from Bookmarks where userId = :userId")
    fun deleteAll(userId : Int)

    /**
     * Returns null when the user has no bookmark for the course. The LiveData variant below runs
     * the same query and emits again whenever Bookmarks changes.
     */
    @Query("select * from Bookmarks b where b.userId = :userId and b.courseId = :courseId")
    fun getBookmarkForCourse(userId: Int, courseId: Int): BookmarkEntity?

    @Query("select * from Bookmarks b where b.userId = :userId and b.courseId = :courseId")
    fun getBookmarkForCourseLiveData(userId: Int, courseId: Int) : LiveData<BookmarkEntity?>

    /**
     * REPLACE deletes any row whose key clashes before inserting, so the stored bookmark is
     * overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(bookmark: BookmarkEntity)
}

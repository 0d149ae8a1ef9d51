/*
 * Saves, deletes and observes in-app purchase rows selected by user and course.
 */
package com.lannetor.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lannetor.data.models.entities.courses.InAppPurchaseEntity

@Dao
interface InAppPurchasesDao : BaseDao<InAppPurchaseEntity> {

    /**
     * Inserts a single row, and a row with a conflicting key replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(purchase: InAppPurchaseEntity)

    @Query("DELETE FROM InAppPurchases WHERE userId = :userId AND courseId = :courseId")
    fun delete(userId: Int, courseId: Int)

    /**
     * Room re-runs this query whenever InAppPurchases changes, and the value is null while no row
     * matches.
     */
    @Query("SELECT * FROM InAppPurchases WHERE userId = :userId AND courseId = :courseId")
    fun getInAppPurchaseLiveData(userId: Int, courseId: Int): LiveData<InAppPurchaseEntity?>
}

/*
 * Room DAO that reads one SkuDetails row by sku, or null when none matches.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.courses.SkuDetailsEntity

@Dao
interface SkuDetailsDao : BaseDao<SkuDetailsEntity> {

    @Query("SELECT * FROM SkuDetails WHERE sku = :sku")
    fun getSkuDetails(sku: String): SkuDetailsEntity?
}

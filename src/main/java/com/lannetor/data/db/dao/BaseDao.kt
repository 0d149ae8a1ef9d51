package com.lannetor.data.db.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy

/**
 * Writes shared by every DAO. Both replace a row whose key is already stored.
 */
interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(items: Iterable<T>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: Iterable<T>)
}

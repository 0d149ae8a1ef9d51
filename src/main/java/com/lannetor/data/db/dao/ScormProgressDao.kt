package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.progresses.ScormProgressEntity

@Dao
interface ScormProgressDao : BaseDao<ScormProgressEntity> {

    @Query("SELECT * FROM ScormProgress WHERE userId = :userId")
    fun getProgresses(userId: Int): List<ScormProgressEntity>

    /**
     * Deletes the row only while it still holds [runtimeXml], so a newer report stays.
     */
    @Query("DELETE FROM ScormProgress WHERE id = :id AND runtimeXml = :runtimeXml")
    fun delete(id: String, runtimeXml: String)
}

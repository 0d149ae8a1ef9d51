/*
 * Looks up and clears Groups rows by user and source. The reads also return rows under userId 0,
 * while delete and getGroupByLegacyKey match the given user only.
 */
package com.lannetor.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.groups.GroupEntity

@Dao
interface GroupsDao : BaseDao<GroupEntity> {

    @Query("select * from Groups g where g.userId in (0, :userId) and g.source = :source and g.path = :path")
    fun getGroups(userId: Int, source: GroupEntity.Source, path: String): List<GroupEntity>

    @Query("select * from Groups g where g.userId = :userId and g.legacyKey = :legacyKey")
    fun getGroupByLegacyKey(userId: Int, legacyKey: String): List<GroupEntity>

    @Query("select * from Groups g where g.userId in (0, :userId) and g.source = :source")
    fun getGroupsLiveData(userId: Int, source: GroupEntity.Source) : LiveData<List<GroupEntity>>

    /**
     * Rows under userId 0 with the same source are kept.
     */
    @Query("delete from Groups where userId = :userId and source = :source")
    fun delete(userId: Int, source: GroupEntity.Source)
}

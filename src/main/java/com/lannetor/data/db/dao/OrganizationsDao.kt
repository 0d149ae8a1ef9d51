/*
 * Room lookup of one stored organization by id, plus the inherited base writes.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.courses.OrganizationEntity

@Dao
interface OrganizationsDao : BaseDao<OrganizationEntity> {

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM Organizations WHERE organizationId = :organizationId")
    fun getOrganization(organizationId: Int): OrganizationEntity?
}

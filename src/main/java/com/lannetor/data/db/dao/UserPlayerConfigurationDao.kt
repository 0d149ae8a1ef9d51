/*
 * Room write access to UserPlayerConfiguration rows; it adds nothing to BaseDao's insert methods.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import com.lannetor.data.models.entities.courses.UserPlayerConfigurationEntity

@Dao
interface UserPlayerConfigurationDao : BaseDao<UserPlayerConfigurationEntity>

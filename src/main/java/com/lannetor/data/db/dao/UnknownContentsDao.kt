package com.lannetor.data.db.dao

import androidx.room.Dao
import com.lannetor.data.models.entities.courses.steps.content.UnknownContentsEntity

@Dao
interface UnknownContentsDao : BaseDao<UnknownContentsEntity>

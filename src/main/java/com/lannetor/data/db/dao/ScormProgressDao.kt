package com.lannetor.data.db.dao

import androidx.room.Dao
import com.lannetor.data.models.entities.progresses.ScormProgressEntity

@Dao
interface ScormProgressDao : BaseDao<ScormProgressEntity>

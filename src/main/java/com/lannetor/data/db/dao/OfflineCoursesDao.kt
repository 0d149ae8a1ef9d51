package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.offline.OfflineCourseEntity

@Dao
interface OfflineCoursesDao : BaseDao<OfflineCourseEntity> {

    @Query("SELECT * FROM OfflineCourses WHERE courseId = :courseId")
    fun getOfflineCourseData(courseId: Int): OfflineCourseEntity?
}

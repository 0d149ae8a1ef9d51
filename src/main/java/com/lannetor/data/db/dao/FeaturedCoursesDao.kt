package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.courses.FeaturedCourseEntity

@Dao
interface FeaturedCoursesDao : BaseDao<FeaturedCourseEntity> {

    @Query("DELETE FROM FeaturedCourses")
    fun deleteAll()

    /**
     * Courses missing from the new list lose their featured row.
     */
    fun replace(courses: Iterable<FeaturedCourseEntity>) {
        deleteAll()
        insertOrReplace(courses)
    }
}

package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.courses.GroupCourseEntity

@Dao interface GroupCoursesDao : BaseDao<GroupCourseEntity> {

    /**
     * Only links stored for this user or for userId 0 are returned.
     */
    @Query("""select * from GroupCourses g 
        where g.courseId = :courseId and g.userId in (0, :userId)""")
    fun getGroupCourses(courseId: Int, userId: Int): List<GroupCourseEntity>

    /**
     * Removes only the GroupCourses links under this url; the Groups rows remain.
     */
    @Query("""delete from GroupCourses 
        where url = :url and userId in (0, :userId)""")
    fun deleteForUrl(url: String, userId: Int)
}

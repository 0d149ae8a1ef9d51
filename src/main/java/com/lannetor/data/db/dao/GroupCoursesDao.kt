package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.courses.GroupCourseEntity

@Dao interface GroupCoursesDao : BaseDao<GroupCourseEntity> {

    /**
     * Only links whose group belongs to this user or to userId 0 are returned.
     */
    @Query("""select * from GroupCourse g 
        |inner join Groups gr on g.groupId = gr.id 
        |where g.courseId = :courseId and gr.userId in (0, :userId)""".trimMargin())
    fun getGroupCourses(courseId: Int, userId: Int): List<GroupCourseEntity>

    /**
     * Removes only the GroupCourse links; the matching Groups rows remain.
     */
    @Query("""delete from GroupCourse where groupId in 
        |(select id from Groups gr where gr.legacyKey = :url and gr.userId in (0, :userId))""".trimMargin())
    fun deleteForUrl(url: String, userId: Int)
}

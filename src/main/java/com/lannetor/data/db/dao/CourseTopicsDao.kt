/*
 * Room DAO reading CourseTopics rows flagged isMain = 1, either for one course or for a list of
 * courses.
 */
package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.courses.CourseTopicEntity

@Dao
interface CourseTopicsDao : BaseDao<CourseTopicEntity> {

    /**
     * Returns only the first matching row, or null when the course has no main topic.
     */
    @Query("SELECT * FROM CourseTopics WHERE courseId = :courseId AND isMain = 1")
    fun getMainTopicsForCourse(courseId: Int): CourseTopicEntity?

    @Query("SELECT * FROM CourseTopics WHERE courseId IN (:coursesIds) AND isMain = 1")
    fun getMainTopicsForCourses(coursesIds: List<Int>): List<CourseTopicEntity>
}

package com.lannetor.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.bo.courses.Topic
import com.lannetor.data.models.entities.courses.TopicEntity

@Dao
interface TopicsDao : BaseDao<TopicEntity> {

    /**
     * Grouping by name collapses topics that share a name but differ in id into one row.
     */
    @Query("""select t.* from Topics t 
        inner join CourseTopics ct on t.topicId = ct.topicId
        inner join Courses c on c.courseId = ct.courseId 
        where c.courseId = :courseId group by t.name order by t.name asc""")
    fun getCourseTopics(courseId: Int): List<Topic>

    /**
     * The inner joins leave out topics not linked to any course.
     */
    @get:Query("""select t.* from Topics t 
        inner join CourseTopics ct on t.topicId = ct.topicId
        inner join Courses c on c.courseId = ct.courseId 
        group by t.name order by t.name asc""")
    val allTopics: LiveData<List<Topic>>

    /**
     * count(*) counts course links per name, so limit keeps the most used names first.
     */
    @Query("""select t.* from Topics t 
        inner join CourseTopics ct on t.topicId = ct.topicId
        where ct.courseId is not null 
        group by t.name order by count(*) desc limit :limit""")
    fun getPopularTopics(limit: Int): List<Topic>
}

package com.lannetor.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.bo.courses.Topic
import com.lannetor.data.models.entities.courses.TopicEntity

@Dao
interface TopicsDao : BaseDao<TopicEntity> {

    /**
     * Grouping by value collapses topics that share a value but differ in id into one row.
     */
    @Query("""select t.id, t.value from Topics t 
        inner join CourseTopic ct on t.id = ct.topicId
        inner join Courses c on c.id = ct.courseId 
        where c.id = :courseId group by t.value order by t.value asc""".trimIndent())
    fun getCourseTopics(courseId: Int): List<Topic>

    /**
     * The inner joins leave out topics not linked to any course.
     */
    @Query("""select t.id, t.value from Topics t 
        inner join CourseTopic ct on t.id = ct.topicId
        inner join Courses c on c.id = ct.courseId 
        group by t.value order by t.value asc""".trimIndent())
    fun getAllTopics(): LiveData<List<Topic>>

    /**
     * count(*) counts course links per value, so limit keeps the most used values first.
     */
    @Query("""select t.id, t.value from Topics t 
        inner join CourseTopic ct on t.id = ct.topicId
        where ct.courseId is not null 
        group by t.value order by count(*) desc limit :limit""")
    fun getPopularTopics(limit: Int): List<Topic>
}

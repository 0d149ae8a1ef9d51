/*
 * Maps a topic DTO to a stored topic, a topic-grouped course link, or a business topic. All three
 * carry the course-versions self link from the DTO's relationships.
 */
package com.lannetor.data.models.extensions

import com.lannetor.data.models.SeeAllType
import com.lannetor.data.models.bo.courses.Topic
import com.lannetor.data.models.dto.courses.TopicIncludedDto
import com.lannetor.data.models.entities.courses.GroupCourseEntity
import com.lannetor.data.models.entities.courses.TopicEntity

fun TopicIncludedDto.toTopicEntity(): TopicEntity {
    return TopicEntity(
        id,
        name,
        relationships.courseVersions.links.self,
        popularity
    )
}


/**
 * The constructor receives courseId before userId, the reverse of this function's parameter order.
 * The row is tagged SeeAllType.TOPIC.
 */
fun TopicIncludedDto.toGroupCourseEntity(userId: Int, courseId: Int, index: Int): GroupCourseEntity {
    return GroupCourseEntity(
        relationships.courseVersions.links.self,
        courseId,
        userId,
        SeeAllType.TOPIC,
        index
    )
}

fun TopicIncludedDto.toTopic(): Topic {
    return Topic(
        id,
        name,
        relationships.courseVersions.links.self,
        popularity
    )
}

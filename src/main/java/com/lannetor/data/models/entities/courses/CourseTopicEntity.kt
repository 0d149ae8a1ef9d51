/*
 * Links a course to a topic, with an index and a flag for the main topic.
 */
package com.lannetor.data.models.entities.courses

data class CourseTopicEntity(
    val courseId: Int,
    val topicId: Int,
    val index: Int,
    val isMain: Boolean
)

/*
 * Immutable value holder for one topic's id, name, link and popularity.
 */
package com.lannetor.data.models.entities.courses

data class TopicEntity(
        val topicId: Int,
        val name: String,
        val link: String,
        val popularity: Int
)

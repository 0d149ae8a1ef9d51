/*
 * Converts each topic in the response to a TopicEntity and collects them in its own MappedData,
 * without extending BaseResponseMapper.
 */
package com.lannetor.repositories.mappers

import com.lannetor.data.models.dto.courses.TopicsResponseDto
import com.lannetor.data.models.extensions.toTopicEntity

class TopicsResponseMapper {

    val data = MappedData()

    fun map(response: TopicsResponseDto) {
        response.data.forEach {
            data.topics.add(it.toTopicEntity())
        }
    }
}

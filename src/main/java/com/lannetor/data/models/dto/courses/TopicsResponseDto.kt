/*
 * Wraps the topic records that a response returns under its data key.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class TopicsResponseDto(
    @SerializedName("data") val data: List<TopicIncludedDto>
)

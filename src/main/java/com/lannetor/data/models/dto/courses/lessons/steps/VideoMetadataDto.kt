/*
 * Pairs the text part of a step's content with its video part.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

data class VideoMetadataDto(
    @SerializedName("text")
    val text: TextTypeDto,
    @SerializedName("video")
    val video: VideoTypeDto
)

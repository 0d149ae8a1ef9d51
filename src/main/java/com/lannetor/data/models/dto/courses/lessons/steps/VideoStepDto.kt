/*
 * Describes one video step read with Gson: the step fields shared through StepBaseDto, plus a
 * VideoMetadataDto with its text and video parts.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.dto.courses.lessons.DurationDto

/**
 * The JSON "content" object is stored under the name metadata.
 */
data class VideoStepDto constructor(
    @SerializedName("id")
    override val id: Int,
    @SerializedName("title")
    override val title: String,
    @SerializedName("type")
    override val type: StepType,
    @SerializedName("duration")
    override val duration: DurationDto,

    @SerializedName("content")
    val metadata: VideoMetadataDto,
) : StepBaseDto

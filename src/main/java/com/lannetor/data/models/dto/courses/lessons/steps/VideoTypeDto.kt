/*
 * Describes the video part of a video step's content with the same JSON keys as VideoContentDto,
 * but url keeps its own name and type is a StepType without a default.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

data class VideoTypeDto(
    @SerializedName("url")
    val url: String,
    @SerializedName("type")
    val type: StepType,
    @SerializedName("seek")
    val seek: Boolean,
    @SerializedName("layout")
    val layout: ImageLayout,
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("file_name")
    val fileName: String,
    @SerializedName("subtitles")
    val subtitles: List<SubtitlesDto>,
    @SerializedName("subtitles_default_visibility")
    val subTitlesEnabled: Boolean
)

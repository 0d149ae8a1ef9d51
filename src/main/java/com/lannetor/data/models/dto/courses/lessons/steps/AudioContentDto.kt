/*
 * Describes an audio step with its text and source url. The constructor defaults type to AUDIO,
 * which is exposed through StepContentDto.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

data class AudioContentDto(
    @SerializedName("text")
    val text: String,
    @SerializedName("type")
    override val type: StepContentType = StepContentType.AUDIO,
    @SerializedName("url")
    val url: String
): StepContentDto

/*
 * Text step: the shared StepBaseDto fields plus an ordered list of content blocks, each a
 * StepContentDto whose type field tells text, quote, tabs and other kinds apart.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.dto.courses.lessons.DurationDto

data class TextStepDto(
    @SerializedName("id")
    override val id: Int,
    @SerializedName("title")
    override val title: String,
    @SerializedName("type")
    override val type: StepType,
    @SerializedName("duration")
    override val duration: DurationDto,
    @SerializedName("content")
    val content: List<StepContentDto>,
) : StepBaseDto

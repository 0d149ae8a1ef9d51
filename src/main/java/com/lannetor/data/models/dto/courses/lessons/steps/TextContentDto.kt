/*
 * Plain text block within a step's content list; type defaults to TEXT.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

data class TextContentDto(
    @SerializedName("type")
    override val type: StepContentType = StepContentType.TEXT,
    @SerializedName("text")
    val text: String,
) : StepContentDto

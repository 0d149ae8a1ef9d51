/*
 * Quote block within a step's content, holding the quoted text and its author; type defaults to
 * QUOTE.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

data class QuoteContentDto(
    @SerializedName("type")
    override val type: StepContentType = StepContentType.QUOTE,
    @SerializedName("text")
    val text: String,
    @SerializedName("author")
    val author: String,
) : StepContentDto

/*
 * Pairs a piece of text with the StepType it belongs to.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

data class TextTypeDto(
    @SerializedName("text")
    val text: String,
    @SerializedName("type")
    val type: StepType,
)

/*
 * List step content: the item strings in their order, with the style kept as a plain String.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

data class ListContentDto(
    @SerializedName("text")
    val text: List<String>,
    @SerializedName("type")
    override val type: StepContentType = StepContentType.LIST,
    @SerializedName("style")
    val style: String
) : StepContentDto

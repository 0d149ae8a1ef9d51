/*
 * Holds only the type tag of step content, with no other data.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

data class UnknownContentDto(
    @SerializedName("type")
    override val type: StepContentType
) : StepContentDto

/*
 * Describes a divider step. dividerType is kept as a raw string rather than as the DividerType
 * enum.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

data class DividerContentDto(
    @SerializedName("type")
    override val type: StepContentType = StepContentType.DIVIDER,
    @SerializedName("divider_type")
    val dividerType: String
): StepContentDto

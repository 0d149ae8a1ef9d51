/*
 * Tabbed content block holding one entry per tab; the type field defaults to TABS.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

data class TabsContentDto(
    @SerializedName("content")
    val content: List<TabsDataContentDto>,
    @SerializedName("type")
    override val type: StepContentType = StepContentType.TABS,
) : StepContentDto

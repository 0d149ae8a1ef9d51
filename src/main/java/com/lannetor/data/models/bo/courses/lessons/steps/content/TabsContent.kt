/*
 * A tabs block of a text step; its tabs stay as the backend's TabsDataContentDto objects, so
 * Parcelize needs those to be parcelable too.
 */
package com.lannetor.data.models.bo.courses.lessons.steps.content

import com.lannetor.data.models.dto.courses.lessons.steps.TabsDataContentDto
import kotlinx.parcelize.Parcelize

@Parcelize
data class TabsContent(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val content: List<TabsDataContentDto>
) : BaseStepContent()

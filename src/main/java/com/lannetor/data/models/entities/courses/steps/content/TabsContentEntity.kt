/*
 * Stores one tabs item of a lesson step, keeping its tab entries as a list of DTO objects rather
 * than separate entity types.
 */
package com.lannetor.data.models.entities.courses.steps.content

import com.lannetor.data.models.dto.courses.lessons.steps.TabsDataContentDto
import com.lannetor.data.models.entities.courses.steps.BaseContentEntity

data class TabsContentEntity(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val content: List<TabsDataContentDto>
) : BaseContentEntity()

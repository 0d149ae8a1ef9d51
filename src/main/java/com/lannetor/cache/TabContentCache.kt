/*
 * Pairs one step's list of tab content with its course, lesson and step position for caching.
 */
package com.lannetor.cache

import com.lannetor.data.models.dto.courses.lessons.steps.TabsDataContentDto

data class TabContentCache(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,

    val content: List<TabsDataContentDto>
): Cache

/*
 * Pairs one step's hot-spot content with its course, lesson and step position for caching.
 */
package com.lannetor.cache

import com.lannetor.data.models.dto.courses.lessons.steps.HotSpotContentDto

data class HotSpotContentCache(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    val hotSpots: HotSpotContentDto
) : Cache

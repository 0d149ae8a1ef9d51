/*
 * Holds the flash cards of one lesson step, keyed by course, lesson and step indexes.
 */
package com.lannetor.cache

import com.lannetor.data.models.dto.courses.lessons.steps.FlashCardsDto

data class FlashCardCache(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    val flashCards: List<FlashCardsDto>
) : Cache

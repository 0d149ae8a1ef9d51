/*
 * Stores one flash-card item of a lesson step, placed by course, lesson, step and item index, with
 * all cards kept in one string.
 */
package com.lannetor.data.models.entities.courses.steps.content

import com.lannetor.data.models.entities.courses.steps.BaseContentEntity

data class FlashCardContentEntity(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val flashCards: String,
) : BaseContentEntity()

/*
 * Stores one quotation item of a lesson step as its text and author, neither of which may be null.
 */
package com.lannetor.data.models.entities.courses.steps.content

import com.lannetor.data.models.entities.courses.steps.BaseContentEntity

data class QuoteContentEntity(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val text: String,
    val author: String
) : BaseContentEntity()

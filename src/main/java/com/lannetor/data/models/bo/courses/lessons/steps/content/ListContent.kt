/*
 * A list block of a text step, carrying its text and its list type as plain strings.
 */
package com.lannetor.data.models.bo.courses.lessons.steps.content

import kotlinx.parcelize.Parcelize

@Parcelize
data class ListContent(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val text: String,
    val listType: String
) : BaseStepContent()

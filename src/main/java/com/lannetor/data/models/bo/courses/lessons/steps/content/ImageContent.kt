/*
 * An image block of a text step, located by course, lesson, step and index, with its URL, layout,
 * width, height and optional caption.
 */
package com.lannetor.data.models.bo.courses.lessons.steps.content

import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageContent(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val url: String,
    val layout: ImageLayout,
    val width: Int,
    val height: Int,
    val caption: String?
) : BaseStepContent()

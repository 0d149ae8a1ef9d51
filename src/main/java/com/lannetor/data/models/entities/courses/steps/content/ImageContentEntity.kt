/*
 * Stores one image item of a lesson step: its URL, a layout taken from the DTO layer, its width,
 * its height and a caption.
 */
package com.lannetor.data.models.entities.courses.steps.content

import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout
import com.lannetor.data.models.entities.courses.steps.BaseContentEntity

/**
 * Only caption may be null; every other property must be supplied.
 */
data class ImageContentEntity(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val url: String,
    val layout: ImageLayout,
    val width: Int,
    val height: Int,
    val caption: String?
) : BaseContentEntity()

/*
 * Immutable record for one attachment content item, adding URL, file name and size to the four
 * overridden position indices.
 */
package com.lannetor.data.models.entities.courses.steps.content

import com.lannetor.data.models.entities.courses.steps.BaseContentEntity

data class AttachmentContentEntity(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val url: String,
    val fileName: String,
    val fileSize: String
) : BaseContentEntity()

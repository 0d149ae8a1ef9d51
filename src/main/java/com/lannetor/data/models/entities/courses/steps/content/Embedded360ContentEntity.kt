/*
 * Immutable record for an embedded 360 content item, adding a URL, s3Key and plain-string layout
 * to the overridden position indices.
 */
package com.lannetor.data.models.entities.courses.steps.content

import com.lannetor.data.models.entities.courses.steps.BaseContentEntity

data class Embedded360ContentEntity(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val url: String,
    val s3Key: String,
    val layout: String
) : BaseContentEntity()

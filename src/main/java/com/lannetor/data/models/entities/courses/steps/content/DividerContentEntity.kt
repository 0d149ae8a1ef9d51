/*
 * Immutable record for a divider content item: the four overridden position indices plus a
 * free-text dividerType.
 */
package com.lannetor.data.models.entities.courses.steps.content

import com.lannetor.data.models.entities.courses.steps.BaseContentEntity

data class DividerContentEntity(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val dividerType: String
) : BaseContentEntity()

/*
 * Records a lesson-step content item by its four position properties alone, with no payload of its
 * own.
 */
package com.lannetor.data.models.entities.courses.steps.content

import com.lannetor.data.models.entities.courses.steps.BaseContentEntity

data class UnknownContentsEntity(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
) : BaseContentEntity()

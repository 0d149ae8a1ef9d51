/*
 * Stores one hot-spot item of a lesson step, with all of its hot spots held together in one
 * string.
 */
package com.lannetor.data.models.entities.courses.steps.content

import com.lannetor.data.models.entities.courses.steps.BaseContentEntity

data class HostSpotContentEntity(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val hotSpots: String,
) : BaseContentEntity()

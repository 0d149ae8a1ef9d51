/*
 * Audio item inside a course step, located by course, lesson and step indices plus its own index,
 * and carrying text and a URL.
 */
package com.lannetor.data.models.entities.courses

import com.lannetor.data.models.entities.courses.steps.BaseContentEntity

data class AudioContentEntity(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val text: String,
    val url: String
) : BaseContentEntity()

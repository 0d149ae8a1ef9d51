/*
 * Holds one list item of step content, placed by course, lesson, step and its own index, with its
 * text and list type.
 */
package com.lannetor.data.models.entities.courses

import com.lannetor.data.models.entities.courses.steps.BaseContentEntity

data class ListContentEntity(
        override val courseId: Int,
        override val lessonIndex: Int,
        override val stepIndex: Int,
        override val index: Int,
        val text: String,
        val listType: String) : BaseContentEntity()

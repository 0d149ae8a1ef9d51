/*
 * Holds a gallery's image DTOs for one position in a lesson step, located by the course, lesson,
 * step and index keys it overrides from BaseContentEntity; data-class equality also compares the
 * images list.
 */
package com.lannetor.data.models.entities.courses

import com.lannetor.data.models.dto.courses.lessons.steps.ImageContentDto
import com.lannetor.data.models.entities.courses.steps.BaseContentEntity

data class GalleryContentEntity(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val images: List<ImageContentDto>
) : BaseContentEntity()

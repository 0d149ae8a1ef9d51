/*
 * Holds one video content block of a course step as an immutable BaseContentEntity, placed by
 * course, lesson, step and index.
 */
package com.lannetor.data.models.entities.courses.steps.content

import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout
import com.lannetor.data.models.dto.courses.lessons.steps.SubtitlesDto
import com.lannetor.data.models.entities.courses.steps.BaseContentEntity

/**
 * Caption is the only nullable field; subtitles are stored as DTOs, with subTitlesEnabled as a
 * separate toggle.
 */
data class VideoContentEntity(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,

    val url: String,
    val seek: Boolean,
    val layout: ImageLayout,
    val caption: String?,
    val duration: Long,
    val fileName: String,
    val subtitles: List<SubtitlesDto>,
    val subTitlesEnabled: Boolean
) : BaseContentEntity()

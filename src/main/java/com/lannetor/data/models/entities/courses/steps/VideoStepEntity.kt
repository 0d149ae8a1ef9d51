/*
 * Holds one video step as an immutable record: the shared step fields overridden from
 * BaseStepEntity, plus the video's text, URL, layout, caption, file name and subtitle settings.
 */
package com.lannetor.data.models.entities.courses.steps

import com.lannetor.data.models.dto.courses.lessons.DurationDto
import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout
import com.lannetor.data.models.dto.courses.lessons.steps.StepType
import com.lannetor.data.models.dto.courses.lessons.steps.SubtitlesDto

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, so the subtitles
 * list is compared element by element.
 */
data class VideoStepEntity(
    override val courseStepId: Int,
    override val courseId: Int,
    override val lessonIndex: Int,
    override val index: Int,
    override val type: StepType,
    override val title: String,
    override val duration: DurationDto,
    val text: String,
    val videoUrl: String,
    val seek: Boolean,
    val layout: ImageLayout,
    val caption: String?,
    val fileName: String,
    val subtitles: List<SubtitlesDto>,
    val subTitlesEnabled: Boolean
) : BaseStepEntity()

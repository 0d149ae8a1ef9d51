/*
 * Caches a video step's playback settings, subtitles and file name under its course, lesson and
 * step position.
 */
package com.lannetor.cache

import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout
import com.lannetor.data.models.dto.courses.lessons.steps.SubtitlesDto

data class VideoContentCache(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,

    val url: String,
    val seek: Boolean,
    val layout: ImageLayout,
    val caption: String?,
    val duration: Long,

    val fileName: String,
    val subtitles: List<SubtitlesDto>,
    val subTitlesEnabled: Boolean
): Cache {
    /**
     * Joins the indices and url with hyphens; for example, course 3, lesson 1 and step 2 give
     * "3-1-2-" followed by the url.
     */
    val customFileName
        get() = "$courseId-$lessonIndex-$stepIndex-$url"
}

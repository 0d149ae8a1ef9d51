/*
 * Carries a video step's content as read from JSON with Gson: where the video is, its seek and
 * layout settings, an optional caption, the file name, and subtitle tracks with whether they show
 * by default.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

/**
 * The JSON "url" key fills the id field; the VIDEO default for type applies when the object is
 * built in Kotlin without that argument.
 */
data class VideoContentDto(
    @SerializedName("type")
    override val type: StepContentType = StepContentType.VIDEO,
    @SerializedName("url")
    val id: String,
    @SerializedName("seek")
    val seek: Boolean,
    @SerializedName("layout")
    val layout: ImageLayout,
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("file_name")
    val fileName: String,
    @SerializedName("subtitles")
    val subtitles: List<SubtitlesDto>,
    @SerializedName("subtitles_default_visibility")
    val subTitlesEnabled: Boolean
) : StepContentDto

/*
 * Carries a SCORM step's title plus its lesson's title and description, as Gson reads them from
 * JSON.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class ScormDto(
    @SerializedName("step_title") val stepTitle: String,
    @SerializedName("lesson_title") val lessonTitle: String,
    @SerializedName("lesson_description") val lessonDescription: String
)

/*
 * Groups a lesson's title, description, duration and list of steps, each mapped by Gson from the
 * JSON key of the same name.
 */
package com.lannetor.data.models.dto.courses.lessons

import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.dto.courses.lessons.steps.StepBaseDto

data class LessonDto(
    @SerializedName(value = "title") val title: String,
    @SerializedName(value = "description") val description: String,
    @SerializedName(value = "duration") val duration: DurationDto,
    @SerializedName(value = "steps") val steps: List<StepBaseDto>
)

/*
 * Progress of a single lesson, held as its ordered list of step progress entries.
 */
package com.lannetor.data.models.dto.courses.progress

import com.google.gson.annotations.SerializedName

data class LessonProgressDto(
  @SerializedName("steps")
  val steps: List<StepProgressDto>
)

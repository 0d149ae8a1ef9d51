/*
 * Progress of one step: its type, whether it is completed, and optional time spent and attempt
 * count.
 */
package com.lannetor.data.models.dto.courses.progress

import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.dto.courses.lessons.steps.StepType

/**
 * When a caller omits timeSpent or attempts, each defaults to null.
 */
data class StepProgressDto(
  @SerializedName("type")
  var type: StepType,
  @SerializedName("completed")
  var completed: Boolean,
  @SerializedName("time_spent")
  var timeSpent: Int? = null,
  @SerializedName("attempts")
  var attempts: Int? = null)

package com.lannetor.data.models.bo.courses

import com.lannetor.data.models.bo.courses.lessons.steps.BaseStep
import com.lannetor.data.models.bo.courses.progress.StepProgress

/**
 * last and stepProgress can change, and both still count in equals and hashCode.
 */
data class StepItem(
    val lessonIndex: Int,
    val stepIndex: Int,
    val step: BaseStep,
    val isStepDone: Boolean,
    var last: Boolean = false,
    var stepProgress: StepProgress? = null
)

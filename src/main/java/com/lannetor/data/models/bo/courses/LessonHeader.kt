package com.lannetor.data.models.bo.courses

import com.lannetor.data.models.bo.courses.progress.LessonProgress

/**
 * isCompleted is mutable but still part of equals and hashCode.
 */
data class LessonHeader(val title: String, val description: String, val progress: LessonProgress?, var isCompleted: Boolean = false, val isTrainUrl: Boolean = false)

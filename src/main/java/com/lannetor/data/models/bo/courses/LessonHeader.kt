package com.lannetor.data.models.bo.courses

import com.lannetor.data.models.bo.courses.progress.LessonProgress

/**
 * isCourseCompleted is mutable but still part of equals and hashCode.
 */
data class LessonHeader(val title: String, val detail: String, val progress: LessonProgress?, var isCourseCompleted: Boolean = false, val isScormCourse: Boolean = false)

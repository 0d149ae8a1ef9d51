/*
 * Data holder with only an id, which defaults to zero.
 */
package com.lannetor.data.models.bo.courses.lessons

data class LessonEmptyState(val id: Int = 0)

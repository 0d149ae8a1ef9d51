/*
 * Pairs an optional description with a mutable loaded flag, initially false.
 */
package com.lannetor.data.models.bo.courses

data class CourseEmptyState(
    val description: String? = null,
    var loaded: Boolean = false
)

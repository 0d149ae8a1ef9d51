/*
 * Holds a step title and completion flag, and is not Parcelable.
 */
package com.lannetor.data.models.bo.courses.lessons.steps

data class ScormStep(
    val title: String,
    val isCompleted: Boolean
)

/*
 * Same course, lesson and step triple as StepLocation, without Parcelable or courseStepId.
 */
package com.lannetor.data.models

data class StepLocationUnParcelable(val courseId: Int, val lessonIndex: Int, val stepIndex: Int)

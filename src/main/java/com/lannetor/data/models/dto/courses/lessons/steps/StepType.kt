/*
 * Lesson step kinds, parsed from the JSON strings text, video, quiz.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

enum class StepType {
    @SerializedName("text")
    TEXT,

    @SerializedName("video")
    VIDEO,

    @SerializedName("quiz")
    QUIZ,
}

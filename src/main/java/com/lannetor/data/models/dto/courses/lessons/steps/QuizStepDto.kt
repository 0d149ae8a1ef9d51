/*
 * Gson model of a quiz step in a lesson: the shared StepBaseDto fields plus the quiz settings and
 * the list of questions, each property bound to the JSON key named in its annotation.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.dto.courses.lessons.DurationDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizQuestionDto

data class QuizStepDto(
    @SerializedName("id")
    override val id: Int,
    @SerializedName("title")
    override val title: String,
    @SerializedName("type")
    override val type: StepType,
    @SerializedName("duration")
    override val duration: DurationDto,
    @SerializedName("settings")
    val settings: QuizSettingsDto,
    @SerializedName("questions")
    val questions: List<QuizQuestionDto>,
) : StepBaseDto

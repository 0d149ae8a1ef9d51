package com.lannetor.di.gsonserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lannetor.data.models.dto.courses.lessons.DurationDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizQuestionDto
import com.lannetor.data.models.dto.courses.lessons.steps.QuizSettingsDto
import com.lannetor.data.models.dto.courses.lessons.steps.QuizStepDto
import com.lannetor.data.models.dto.courses.lessons.steps.StepBaseDto
import com.lannetor.data.models.dto.courses.lessons.steps.StepContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.StepType
import com.lannetor.data.models.dto.courses.lessons.steps.TextStepDto
import com.lannetor.data.models.dto.courses.lessons.steps.VideoMetadataDto
import com.lannetor.data.models.dto.courses.lessons.steps.VideoStepDto
import com.lannetor.objects.Logger
import java.lang.reflect.Type

/**
 * Chooses the step DTO from "type" ("text", "video", "quiz"). The step classes are registered
 * with this deserializer too, so they are built here field by field; only their parts go back
 * through the context. A step of another type is logged and read as null, so it keeps its place
 * in the lesson but maps to nothing.
 */
object StepDeserializer : JsonDeserializer<StepBaseDto> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): StepBaseDto? {
        val jsonObject = json!!.asJsonObject
        val type = jsonObject["type"]?.takeIf { !it.isJsonNull }?.asString
        val stepType = StepType.values().firstOrNull { it.name.lowercase() == type }
        if (stepType == null) {
            Logger.e { "Unknown step type: $type" }
            return null
        }
        val id = jsonObject["id"].asInt
        val title = jsonObject["title"].asString
        val duration = context!!.deserialize<DurationDto>(jsonObject["duration"], DurationDto::class.java)
        return when (stepType) {
            StepType.TEXT -> TextStepDto(
                id, title, stepType, duration,
                jsonObject.getAsJsonArray("content").map {
                    context.deserialize<StepContentDto>(it, StepContentDto::class.java)
                }
            )
            StepType.VIDEO -> VideoStepDto(
                id, title, stepType, duration,
                context.deserialize(jsonObject["content"], VideoMetadataDto::class.java)
            )
            StepType.QUIZ -> QuizStepDto(
                id, title, stepType, duration,
                context.deserialize(jsonObject["settings"], QuizSettingsDto::class.java),
                jsonObject.getAsJsonArray("questions").map {
                    context.deserialize<QuizQuestionDto>(it, QuizQuestionDto::class.java)
                }
            )
        }
    }
}

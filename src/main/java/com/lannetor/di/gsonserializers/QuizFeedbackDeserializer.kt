/*
 * Turns a quiz feedback JSON object into the QuizFeedbackBase subtype named by its "type" field
 * for Gson. The type is compared with the lowercased QuizFeedbackType values: a general type
 * yields a QuizFeedbackGeneralDto carrying the feedback text, and a result type yields a
 * QuizFeedbackResultDto carrying the correct and incorrect texts, each read through
 * asStringOrNull.
 */
package com.lannetor.di.gsonserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizFeedbackBase
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizFeedbackGeneralDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizFeedbackResultDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizFeedbackType
import java.lang.reflect.Type

enum class QuizFeedbackDeserializer : JsonDeserializer<QuizFeedbackBase> {
  INSTANCE;

  override fun deserialize(
    json: JsonElement?,
    typeOfT: Type?,
    context: JsonDeserializationContext?
  ): QuizFeedbackBase? {
    val jsonObject = json!!.asJsonObject
    // An empty object such as {} means no feedback, so it gives null instead of failing on the
    // missing type.
    if (jsonObject.size() == 0) {
      return null
    }
    // Any other type value throws IllegalStateException. A missing type key fails earlier, because
    // get returns null.
    return when (jsonObject.get("type").asString) {
      QuizFeedbackType.GENERAL.toLowerCase() -> {
        QuizFeedbackGeneralDto(
          QuizFeedbackType.GENERAL.toLowerCase(),
          jsonObject.asStringOrNull("feedback")
        )
      }
      QuizFeedbackType.RESULT.toLowerCase() -> {
        QuizFeedbackResultDto(
          "result",
          jsonObject.asStringOrNull("correct"),
          jsonObject.asStringOrNull("incorrect")
        )
      }
      else -> throw IllegalStateException("Unknown quiz feedback type: ${jsonObject.get("type")}.")
    }
  }
}

/*
 * Gson model of an onboarding questions response: a data list of questions, each with kind, type,
 * text and an options list that may be null.
 */
package com.lannetor.data.models.dto.onboarding

import com.google.gson.annotations.SerializedName

data class OnboardingQuestionsDto(
  @SerializedName("data")
  val data: List<OnboardingQuestionsDataDto>,
) {
  data class OnboardingQuestionsDataDto(
    val id: Int,
    val kind: String,
    val type: String,
    val text: String,
    val options: List<OptionsDto>?,
  ) {
    data class OptionsDto(
      val id: Int,
      val text: String,
      val incompatible_question_ids: List<Int> = emptyList(),
      var selected: Boolean? = false,
      var separated: Boolean? = false,
      var questionId: Int? = 0,
    )
  }
}

/*
 * Describes a flashcard step that holds the FlashCardsDto entries found under the "flashcards"
 * key. The constructor defaults type to FLASHCARDS.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

data class FlashCardContentDto(
    @SerializedName("flashcards")
    val flashCards: List<FlashCardsDto>,
    @SerializedName("type")
    override val type: StepContentType = StepContentType.FLASHCARDS
) : StepContentDto

package com.lannetor.repositories.mappers

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Builds the body of POST /api/v1/onboarding:
 * {"kind": "deck", "answers": {"<question id>": [option id]}, "topic_ids": [1, 2]}.
 */
object OnboardingRequestMappers {

    /**
     * options is the answers map as JSON, as AboutYourWorkLifeViewModel.getSelectedOptions writes
     * it; blank options send no answers.
     */
    fun prepareRequest(kind: String, options: String, selectedItems: List<Int>): Map<String, Any> = mapOf(
        "kind" to kind,
        "answers" to if (options.isBlank()) JsonObject() else JsonParser.parseString(options),
        "topic_ids" to selectedItems
    )
}

/*
 * Review rating with optional feedback; feedback defaults to null, and Gson leaves nulls out by
 * default.
 */
package com.lannetor.data.models.dto

import com.google.gson.annotations.SerializedName

data class ReviewPostContentDto(
    @SerializedName("rating")
    val rating: Int,
    @SerializedName("feedback")
    val feedback: String? = null
)

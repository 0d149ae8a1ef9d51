/*
 * Nests review content under a "review" JSON key; the @Transient userId stays out of the body.
 */
package com.lannetor.data.models.dto

import com.google.gson.annotations.SerializedName

data class ReviewPostBodyDto(
    @SerializedName("review")
    val review: ReviewPostContentDto,
    @Transient var userId: String
)

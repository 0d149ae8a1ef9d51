/*
 * Outcome of one request: a success flag and raw status code, plus an optional message, method,
 * request text and parsed error body.
 */
package com.lannetor.network

import com.lannetor.data.models.dto.account.ErrorResponse

data class Status(
    val isSuccessful: Boolean,
    val rawCode: Int,
    val message: String? = null,
    val method: String? = null,
    val request: String? = null,
    val errorResponse: ErrorResponse? = null
)

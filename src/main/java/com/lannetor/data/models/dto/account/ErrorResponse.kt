/*
 * Error body with optional error and message strings plus a list of detailed errors.
 */
package com.lannetor.data.models.dto.account

data class ErrorResponse(
    val error: String? = null,
    val message: String? = null,
    val errors: List<Error> = mutableListOf(),
) {
    /**
     * One detailed error; the errors list is empty when built in Kotlin without one.
     */
    data class Error(
        val status: String,
        val code: String,
        val title: String,
        val detail: String
    )
}

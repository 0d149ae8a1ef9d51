/*
 * Error value handed to repository callbacks, built directly or from a network Status with an
 * optional ErrorResponse.
 */
package com.lannetor.repositories

import com.lannetor.data.models.dto.account.ErrorResponse
import com.lannetor.network.Status

data class Error(val code: Int, val apiCode: String? = null, val message: String? = null) {
    /**
     * For codes 400..599 the fixed text goes into apiCode and message stays null; for example, 404
     * gives code 404 with that text as apiCode.
     */
    constructor(status: Status) : this(
        status.rawCode,
        if (status.rawCode in 400..599) "We could not find what you were looking for" else status.message,
        null
    )

    /**
     * When errors is present, its first entry's code becomes apiCode and its detail becomes
     * message. With no errors, apiCode is "" and message is status.message.
     */
    constructor(status: Status, errorResponse: ErrorResponse? = null) : this(
        status.rawCode,
        if (errorResponse?.errors.isNullOrEmpty()) "" else errorResponse?.errors?.get(0)?.code,
        if (errorResponse?.errors.isNullOrEmpty()) status.message else errorResponse?.errors?.get(0)?.detail
    )
}

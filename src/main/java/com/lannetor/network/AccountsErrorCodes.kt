package com.lannetor.network

/**
 * API error codes (the "code" of the first entry of an error response's "errors") that concern a
 * form field, so the account screens show the error's detail under that field.
 */
class AccountsErrorCodes {
    val apiCodesList = listOf(
        "unauthorized",
        "not_found",
        "unprocessable_entity"
    )
}

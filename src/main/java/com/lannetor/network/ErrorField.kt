package com.lannetor.network

/**
 * Defines possible error field types from server's response
 */
enum class ErrorField(val message: String) {
    EMAIL_FIELD_ERROR("email"),
    PASSWORD_FIELD_ERROR("password")
}

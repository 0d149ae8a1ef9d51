/*
 * Gives named integer codes for response outcomes; RetrofitCallback reports 504, -2 and -1 when a
 * call fails without any response.
 */
package com.lannetor.network

/**
 * Defines possible error codes from server's response
 */
enum class HttpErrorCodes(val code: Int) {
    NO_CONNECTION(504),
    UNKNOWN_ERROR(-1),
    CONNECTION_TIMEOUT(-2),
    NO_CONTENT(204),
    NOT_FOUND(404),
    UNPROCESSABLE_ENTITY(422),
    UNAUTHORIZED(401),
    NOT_MODIFIED(304),
    MAINTENANCE_MODE(503),
    PURCHASE_NOT_AVAILABLE(10)
}

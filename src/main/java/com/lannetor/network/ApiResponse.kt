package com.lannetor.network

import retrofit2.Response

/**
 * Outcome of a call adapted by LiveDataCallAdapterFactory.
 */
sealed class ApiResponse<T> {
    /**
     * A 2xx answer; body is null for empty answers such as 204.
     */
    data class Success<T>(val body: T?) : ApiResponse<T>()

    data class Error<T>(val code: Int, val message: String) : ApiResponse<T>()

    companion object {
        /**
         * Message of the synthetic response given when the device is offline.
         */
        const val NO_CONNECTION_ERROR_MESSAGE = "No internet connection"

        fun <T> create(throwable: Throwable): ApiResponse<T> =
            Error(HttpErrorCodes.UNKNOWN_ERROR.code, throwable.message ?: "")

        fun <T> create(response: Response<T>): ApiResponse<T> =
            if (response.isSuccessful) {
                Success(response.body())
            } else {
                Error(response.code(), response.errorBody()?.string()?.takeIf { it.isNotEmpty() } ?: response.message())
            }
    }
}

/*
 * Models an API call's outcome as loading, empty, success with a flag and an optional result, or
 * an error with a numeric code, a message and an optional API code.
 */
package com.lannetor.network.webservice

sealed class GenericApiResultState {
    object Loading : GenericApiResultState()
    data class Success(val boolean: Boolean, val result: Any = "") : GenericApiResultState()
    object Empty : GenericApiResultState()
    data class Error(val code: Int, val error: String, val apiCode: String? = null) : GenericApiResultState()
}

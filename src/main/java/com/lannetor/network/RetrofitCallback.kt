/*
 * Adapts a Retrofit Callback to a single lambda that always gets a Status, whether a response
 * arrived or the call failed. On a response, a non-empty error body is parsed as an ErrorResponse
 * with the shared Gson, the optional cache records expiry, and then the body and status are passed
 * on. On failure, the exception type picks a code from HttpErrorCodes and the data is null.
 */
package com.lannetor.network

import com.google.gson.JsonSyntaxException
import com.lannetor.cache.WebCacheManager
import com.lannetor.data.models.dto.account.ErrorResponse
import com.lannetor.di.ApiModule
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrofitCallback<T : Any>(
    private val callback: (data: T?, status: Status) -> Unit,
    private val cache: WebCacheManager? = null
) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        val data = response.body()
        val code = response.code()
        val message = response.message()
        val success = response.isSuccessful
        val url = call.request().url.toString()
        val method = call.request().method

        val status = if (response.errorBody() != null) {
            val errorBody = response.errorBody()
            // string() consumes the body stream, so it is read once here and the value is kept for
            // parsing.
            val errorResponseValue = errorBody?.string()
            if (errorResponseValue.isNullOrEmpty()) {
                Status(success, code, message, method, url)
            } else {
                try {
                    val errorResponse =
                        ApiModule.gson.fromJson(errorResponseValue, ErrorResponse::class.java)
                    Status(success, code, message, method, url, errorResponse)
                } catch (exception: JsonSyntaxException) {
                    exception.printStackTrace()
                    // Malformed error JSON still yields a Status with success false, and the
                    // exception message goes into both ErrorResponse arguments.
                    Status(
                        false, code, message, method, url,
                        ErrorResponse(
                            exception.message, exception.message
                        )
                    )
                }
            }
        } else {
            Status(success, code, message, method, url)
        }

        // This runs for error responses as well, and always before the callback.
        cache?.saveExpirationTime(response)

        callback(data, status)
    }

    override fun onFailure(call: Call<T>, throwable: Throwable) {
        val errorCode = defineErrorCode(throwable)
        val errorMessage = defineErrorMessage(throwable)
        val method = call.request().method
        val url = call.request().url.toString()
        val status = Status(false, errorCode, errorMessage, method, url, null)

        callback(null, status)
    }

    /**
     * @return error code for some error
     *
     * Defines error code from app according to some error
     */
    private fun defineErrorCode(throwable: Throwable): Int {
        // UnknownHostException gives 504, SocketTimeoutException gives -2, and any other throwable
        // gives -1.
        return when (throwable) {
            is UnknownHostException -> HttpErrorCodes.NO_CONNECTION.code
            is SocketTimeoutException -> HttpErrorCodes.CONNECTION_TIMEOUT.code
            else -> HttpErrorCodes.UNKNOWN_ERROR.code
        }
    }

    /**
     * @return error message for some exception type
     *
     * Defines error message according to some error
     */
    private fun defineErrorMessage(throwable: Throwable): String {
        // A throwable with no message yields the text "null", not a null value.
        return throwable.message.toString()
    }
}

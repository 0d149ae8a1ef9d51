/*
 * Logs each outgoing request as a curl command, both remotely and through the logger, and then
 * sends the original request on unchanged. The logged copy has no Authorization header, and its
 * body is replaced by an empty one of the same content type, so the token and the payload stay out
 * of the command.
 */
package com.lannetor.network

import com.lannetor.objects.Logger
import com.lannetor.repositories.RemoteLogger
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class RetrofitCurlPrinterInterceptor(
    private val logger: Logger,
    private val userId: Int
) : Interceptor {

    private val generator: RetrofitCurlGenerator = RetrofitCurlGenerator()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val loggedRequest = request.newBuilder()
            .removeHeader("Authorization")
            .method(request.method, request.body?.let { "".toRequestBody(it.contentType()) })
            .build()
        val command = generator.curlCommandForRequest(loggedRequest)

        RemoteLogger.logRequest(command, loggedRequest, userId)

        logger.i { "==> CURL COMMAND: ${request.url}" }
        logger.i { " $command\n" }
        logger.i { "==> END CURL COMMAND" }

        // The unmodified request is sent, so the server still gets the header and body that were
        // stripped from the log.
        return chain.proceed(request)
    }
}

package com.lannetor.network

import com.lannetor.objects.Logger
import com.lannetor.repositories.RemoteLogger
import okhttp3.Interceptor
import okhttp3.Response

class RetrofitCurlPrinterInterceptor(
    private val logger: Logger,
    private val userId: Int
) : Interceptor {

    private val generator: RetrofitCurlGenerator = RetrofitCurlGenerator()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val command = generator.curlCommandForRequest(request)

        RemoteLogger.logRequest(command, request, userId)

        logger.i { "==> CURL COMMAND: ${request.url}" }
        logger.i { " $command\n" }
        logger.i { "==> END CURL COMMAND" }

        return chain.proceed(request)
    }
}

package com.lannetor.network

import okhttp3.Request

/**
 * Class for generating CURL command from request.
 *
 */
class RetrofitCurlGenerator {
    /**
     * Generates CURL command fro request
     *
     * @param request description of request where command has to be generated from
     * @return valid CURL command
     */
    fun curlCommandForRequest(request: Request): String {
        var command = ShellCommand("curl", listOf("-X" to request.method))
        request.headers.names().forEach {
            command =
                command.argument("-H", "'$it: ${request.header(it)}'")
        }

        if (request.body != null) {
            if (request.body?.contentType() != null) {
                command = command.argument(
                    "-H",
                    "'Content-Type: ${request.body?.contentType()}'"
                )
            }

            if (request.body?.contentLength() != -1L) {
                command = command.argument(
                    "-H",
                    "'Content-Length: ${request.body?.contentLength()}'"
                )
            }
            command = command.argument("-d" to "'${request.body?.toCommand()}'")
        }

        return command.argument("-i" to "'${request.url}'").toString()
    }
}

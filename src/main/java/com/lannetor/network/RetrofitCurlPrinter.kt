/*
 * Reads a RequestBody into text for the curl command, decoding it with the body's declared
 * charset, or with UTF-8 when none is given.
 */
package com.lannetor.network

import java.nio.charset.Charset
import okhttp3.RequestBody
import okio.Buffer

private val UTF8: Charset = charset("UTF-8")

/**
 * @return string for some request body
 */
fun RequestBody.toCommand(): String {
    val buffer = Buffer()
    this.writeTo(buffer)
    val charset = this.contentType()?.charset(UTF8) ?: UTF8
    return buffer.readString(charset)
}

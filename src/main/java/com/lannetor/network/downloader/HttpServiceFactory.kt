/*
 * Builds a Retrofit service on the shared OkHttp client whose only call is a HEAD request, so
 * callers get response headers without a body.
 */
package com.lannetor.network.downloader

import com.lannetor.di.ApiModule
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.HEAD
import retrofit2.http.Url

object HttpServiceFactory {

    fun create(url: String): HttpService {
        // Retrofit needs a base URL ending in a slash, so one is appended when it is missing.
        return Retrofit.Builder()
            .baseUrl(url.let { if (!it.endsWith("/")) "$it/" else it })
            .client(ApiModule.okHttpClient)
            .build()
            .create(HttpService::class.java)
    }

    interface HttpService {
        @HEAD
        fun getFileSize(@Url url: String): Call<Void>
    }
}

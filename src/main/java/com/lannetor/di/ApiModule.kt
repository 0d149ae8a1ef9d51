/*
 * Builds the OkHttp client, Gson instance and Retrofit API used for network calls. Each request
 * passes through the interceptors in the order they are added: headers and token, logging, curl
 * printing, then an offline check that can answer locally. Retrofit reads okHttpClient and gson
 * when it is built, so those properties must be initialised before it.
 */
package com.lannetor.di

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.lannetor.LannetorApp
import com.lannetor.data.models.SessionHolder
import com.lannetor.network.ApiResponse
import com.lannetor.network.ApiUrls
import com.lannetor.network.HttpErrorCodes
import com.lannetor.network.LiveDataCallAdapterFactory
import com.lannetor.network.RetrofitCurlPrinterInterceptor
import com.lannetor.network.LannetorApi
import com.lannetor.objects.Logger
import com.lannetor.objects.ProvideGson
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object ApiModule: ApiComponent, KoinComponent {

    /**
     * Matched as substrings anywhere in the full request URL, including the query.
     */
    private val syncingEndPoints = listOf(
        "course_progresses",
        "quiz_attempts",
        "course_sessions",
        "quiz_scores",
        "scorm_registrations",
        "scorm_player_configurations",
        "scorm_sync_results",
        "scorm_player_configurations"
    )

    /**
     * A request skips the token only when both its URL and its method match these lists.
     */
    private val syncingMethods = listOf(
        "PATCH",
        "POST",
        "GET",
        "DELETE"
    )

    /** Looked up on each request: this object outlives the Koin graph that first served it. */
    private val sessionHolder: SessionHolder
        get() = getKoin().get()

    /**
     * Resolved lazily and first read when retrofit builds its base URL.
     */
    private val apiUrls: ApiUrls by inject()

    /**
     * Resolved when the object first loads, so LannetorApp.instance must already be set.
     */
    private val connectivityManager =
        LannetorApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Level NONE makes this interceptor log nothing.
     */
    private fun loggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    private fun createHeadersInterceptor() = Interceptor { chain ->

        val token = sessionHolder.getSession()?.token?.value
        // The token is read on every request, so a new session takes effect without rebuilding the
        // client. A null token adds no Authorization header.
        val requestBuilder = chain.request().newBuilder()

        requestBuilder.addHeader("Accept", "application/json")
        requestBuilder.addHeader("Content-Type", "application/json")

        // Syncing endpoints are sent without the authorization header
        if ((!isUrlRestricted(chain.request().url.toUrl().toString(), chain.request().method)) && token != null) {
            requestBuilder.addHeader("Authorization", "Token $token")
        }

        requestBuilder.addHeader("MOBILE-APP-VERSION", "Android v1.0.111")

        chain.proceed(requestBuilder.build())
    }

    /**
     * Example: PATCH to a URL containing "/course_progresses/5" returns true. A null url never
     * matches.
     */
    private fun isUrlRestricted(url: String?, method: String): Boolean {
        for (endPoint in syncingEndPoints) {
            if (url?.contains(endPoint) == true && syncingMethods.contains(method))
                return true
        }

        return false
    }

    private fun createConnectivityInterceptor(): Interceptor {
        return Interceptor { chain ->
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // A null network info counts as offline.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                chain.proceed(chain.request())
            } else {
                noConnectionResponse(chain.request())
            }
        }
    }

    /**
     * Passes only session, user and onboarding URLs through. Any other URL gets a local
     * no-connection response and never reaches the network.
     */
    private fun createIgnoreAllUrlsExceptInterceptor(): Interceptor {
        return Interceptor { chain ->
            val url = chain.request().url.toUrl().toString()

            if (url.contains("/api/v1/session") || url.contains("/api/v1/user") || url.contains("/api/v1/onboarding")) {
                chain.proceed(chain.request())
            } else {
                ignoreResponsesInterceptor(chain.request())
            }

        }
    }

    private fun ignoreResponsesInterceptor(request: Request): Response {
        return Response.Builder()
            .protocol(Protocol.HTTP_2)
            .code(HttpErrorCodes.NO_CONNECTION.code)
            .body("".toResponseBody("text/html; charset=utf-8".toMediaTypeOrNull()))
            .message(ApiResponse.NO_CONNECTION_ERROR_MESSAGE)
            .request(request)
            .build()
    }

    /**
     * Gives the caller a NO_CONNECTION response with an empty body instead of a network call.
     * OkHttp's builder needs the request, protocol, code and message set before build().
     */
    private fun noConnectionResponse(request: Request): Response {
        return Response.Builder()
            .protocol(Protocol.HTTP_2)
            .code(HttpErrorCodes.NO_CONNECTION.code)
            .body("".toResponseBody("text/html; charset=utf-8".toMediaTypeOrNull()))
            .message(ApiResponse.NO_CONNECTION_ERROR_MESSAGE)
            .request(request)
            .build()
    }

    /**
     * Application interceptors run in the order added, so headers are present before logging and
     * the offline check. getUserId() is evaluated once here, so the curl printer keeps the user id
     * from construction time.
     */
    override val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(createHeadersInterceptor())
        .addInterceptor(loggingInterceptor())
        .addInterceptor(RetrofitCurlPrinterInterceptor(Logger, sessionHolder.getUserId()))
        .addInterceptor(createConnectivityInterceptor())
        .build()

    override val gson: Gson = ProvideGson.instance

    /**
     * Declared after okHttpClient and gson because property initialisers run top to bottom and
     * this one reads both.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(apiUrls.baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .build()


    override val lannetorApi: LannetorApi = retrofit.create(LannetorApi::class.java)
}

/*
 * Builds Fetch download instances that share one OkHttp client and attach the caller's group
 * listener. createFetch makes an instance from a configuration in the "offline" namespace and
 * registers the listener on it. The configuration downloads sequentially through the shared
 * client, auto-starts and keeps retrying.
 */
package com.lannetor.cache.downloader

import android.content.Context
import com.lannetor.network.RetrofitCurlPrinterInterceptor
import com.lannetor.objects.Logger
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchGroupListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2core.Downloader
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object FetchFactory {
    private const val REPORTING_INTERVAL: Long = 200
    private const val CONCURRENT_LIMIT = 100
    /**
     * Int.MAX_VALUE makes automatic retries of a failed download effectively unbounded.
     */
    private const val MAX_ATTEMPTS = Int.MAX_VALUE
    /**
     * A zero timeout disables the matching OkHttp timeout, so slow transfers are never cut off by
     * time.
     */
    private const val TIME_OUT: Long = 0L

    /**
     * Held by the object, so every instance createFetch returns uses this one client.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
        .readTimeout(TIME_OUT, TimeUnit.SECONDS)
        .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .callTimeout(TIME_OUT, TimeUnit.SECONDS)
        .followRedirects(true)
        .followSslRedirects(true)
        .addInterceptor(RetrofitCurlPrinterInterceptor(Logger, 0))
        .build()


    fun createFetch(context: Context, listener: FetchGroupListener): Fetch {
        val fetch = Fetch.getInstance(fetchConfiguration(context))
        // The caller's group listener receives this instance's events, and the caller keeps the
        // returned instance.
        fetch.addListener(listener)
        return fetch
    }

    private fun fetchConfiguration(context: Context): FetchConfiguration {
        // Files are created at enqueue and checked for existence, and downloads retry again when
        // the network returns.
        return FetchConfiguration.Builder(context)
            .setNamespace("offline")
            .enableFileExistChecks(true)
            .createDownloadFileOnEnqueue(true)
            .setProgressReportingInterval(REPORTING_INTERVAL)
            .setAutoRetryMaxAttempts(MAX_ATTEMPTS)
            .enableRetryOnNetworkGain(true)
            .enableAutoStart(true)
            .setDownloadConcurrentLimit(CONCURRENT_LIMIT)
            .setGlobalNetworkType(NetworkType.ALL)
            .setHttpDownloader(
                OkHttpDownloader(
                    okHttpClient,
                    Downloader.FileDownloaderType.SEQUENTIAL
                )
            )
            .build()
    }
}

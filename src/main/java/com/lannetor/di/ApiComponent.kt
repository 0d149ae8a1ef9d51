package com.lannetor.di

import com.google.gson.Gson
import com.lannetor.network.LannetorApi
import okhttp3.OkHttpClient

/**
 * The network stack: HTTP client, JSON mapper and the backend API built on them.
 */
interface ApiComponent {
    val okHttpClient: OkHttpClient
    val gson: Gson
    val lannetorApi: LannetorApi
}

/**
 * The app's one network stack, ApiModule.
 */
fun api(): ApiComponent = ApiModule

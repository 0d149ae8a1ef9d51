package com.lannetor.cache

import retrofit2.Call
import retrofit2.Response

/**
 * Remembers, per user and URL, until when a response stays fresh (from its Cache-Control
 * max-age), so callers can skip requests whose stored data has not expired.
 */
interface WebCacheManager {
    fun saveExpirationTime(url: String, time: Long)

    fun saveExpirationTime(response: Response<*>)

    fun checkIfExpired(url: String): Boolean

    fun checkIfExpired(call: Call<*>): Boolean
}

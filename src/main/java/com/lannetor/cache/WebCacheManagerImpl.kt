/*
 * Stores per-user expiry times for cached web responses in preferences and compares them with the
 * clock. Successful responses set their expiry from the Cache-Control max-age, and later calls or
 * urls are checked through the same user-and-url key.
 */
package com.lannetor.cache

import com.lannetor.data.models.SessionHolder
import com.lannetor.utils.preferences.PreferencesManager
import retrofit2.Call
import retrofit2.Response

class WebCacheManagerImpl(private val session: SessionHolder,
                          private val prefs: PreferencesManager
) : WebCacheManager {

    companion object {
        private const val CACHE_CONTROL = "Cache-Control"
        private const val MAX_AGE = "max-age"

        private const val MS_IN_SEC = 1000
    }

    /**
     * Prefixing the user id keeps one user's expiry separate from another user's for the same url.
     */
    private fun getKey(url: String): String {
        return "${session.getUserId()}-${url}"
    }

    override fun saveExpirationTime(url: String, time: Long) {
        val key = getKey(url)
        prefs.saveCacheExpirationTime(key, time)
    }

    override fun saveExpirationTime(response: Response<*>) {
        // Failed responses leave any earlier stored expiry untouched.
        if (!response.isSuccessful) {
            return
        }

        val cacheControl = parseCacheControl(response.headers().get(CACHE_CONTROL))
        // max-age is in seconds, so max-age=60 gives now plus 60000 ms, and a missing header gives
        // now.
        val expirationTime = System.currentTimeMillis() + cacheControl * MS_IN_SEC

        val key = getKey(response.raw().request.url.toString())
        prefs.saveCacheExpirationTime(key, expirationTime)
    }

    override fun checkIfExpired(url: String): Boolean {
        val key = getKey(url)
        val storedExpirationTime = prefs.getCacheExpirationTime(key)

        // Only a strictly later clock counts as expired, so a time equal to the stored one is
        // still fresh.
        return System.currentTimeMillis() > storedExpirationTime
    }

    override fun checkIfExpired(call: Call<*>): Boolean {
        return checkIfExpired(call.request().url.toString())
    }

    // Reads the seconds value of the max-age directive, 0 if absent or malformed
    private fun parseCacheControl(value: String?): Long {
        if (value == null)
            return 0

        return try {
           // Takes the first directive named max-age, so "no-cache, max-age=300" yields 300.
           value.split(",")
               .first { it.substringBefore("=").trim().equals(MAX_AGE, ignoreCase = true) }
               .split("=")[1].trim().toLong()
        }catch (e: Exception) {
            return 0
        }
    }
}

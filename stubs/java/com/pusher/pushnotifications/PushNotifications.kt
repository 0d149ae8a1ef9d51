// Stand-in for com.pusher.pushnotifications.PushNotifications (Pusher Beams, an outside
// service). It registers nothing remotely; the SDK state (instance, user, interests) is kept in
// memory where tests can read it.
package com.pusher.pushnotifications

import android.content.Context
import com.pusher.pushnotifications.auth.BeamsTokenProvider

object PushNotifications {

    var instanceId: String? = null
        private set
    var userId: String? = null
        private set
    var tokenProvider: BeamsTokenProvider? = null
        private set
    private val interests = mutableSetOf<String>()

    @JvmStatic
    fun start(context: Context, instanceId: String) {
        this.instanceId = instanceId
    }

    /** The real SDK would fetch a Beams token for [userId] from [tokenProvider]'s URL. */
    @JvmStatic
    fun setUserId(userId: String, tokenProvider: BeamsTokenProvider) {
        this.userId = userId
        this.tokenProvider = tokenProvider
    }

    @JvmStatic
    fun addDeviceInterest(interest: String) {
        synchronized(interests) { interests.add(interest) }
    }

    @JvmStatic
    fun getDeviceInterests(): Set<String> = synchronized(interests) { interests.toSet() }

    /** Forgets the user and interests; the SDK stays started. */
    @JvmStatic
    fun clearAllState() {
        userId = null
        tokenProvider = null
        synchronized(interests) { interests.clear() }
    }

    /** Clears all state and stops the SDK until start is called again. */
    @JvmStatic
    fun stop() {
        clearAllState()
        instanceId = null
    }
}

package com.lannetor.pushnotification

import android.content.Context
import com.pusher.pushnotifications.PushNotifications
import com.pusher.pushnotifications.auth.AuthData
import com.pusher.pushnotifications.auth.BeamsTokenProvider

/**
 * Lifecycle of the push notifications (Pusher Beams): started with the app, bound to the user on
 * login, cleared on sign-out and stopped when the app is closed for a refused forced update.
 */
object PushService {

    fun start(context: Context, instanceId: String) {
        PushNotifications.start(context, instanceId)
    }

    /**
     * Binds this device to [pusherId]. Beams fetches its token from the app's backend at
     * [baseUrl] + [tokenProviderPath], authorised with the session [token].
     */
    fun authenticate(pusherId: String, token: String, baseUrl: String, tokenProviderPath: String) {
        val tokenProvider = BeamsTokenProvider("$baseUrl$tokenProviderPath") {
            AuthData(headers = mapOf("Authorization" to "Token $token"))
        }
        PushNotifications.setUserId(pusherId, tokenProvider)
    }

    /** Forgets the user and the device interests, as on sign-out. */
    fun clear() {
        PushNotifications.clearAllState()
    }

    fun stop() {
        PushNotifications.stop()
    }
}

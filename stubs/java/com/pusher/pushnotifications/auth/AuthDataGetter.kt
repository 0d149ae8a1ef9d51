// Stand-in for com.pusher.pushnotifications.auth.AuthDataGetter (Pusher Beams, an outside
// service).
package com.pusher.pushnotifications.auth

fun interface AuthDataGetter {
    fun getAuthData(): AuthData
}

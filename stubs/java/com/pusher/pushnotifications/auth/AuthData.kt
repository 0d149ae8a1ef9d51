// Stand-in for com.pusher.pushnotifications.auth.AuthData (Pusher Beams, an outside service):
// what the token request to the app's server carries.
package com.pusher.pushnotifications.auth

data class AuthData(
    val headers: Map<String, String> = emptyMap(),
    val queryParams: Map<String, String> = emptyMap()
)

// Stand-in for com.pusher.pushnotifications.auth.BeamsTokenProvider (Pusher Beams, an outside
// service): where the Beams token would be fetched from, and with which auth data.
package com.pusher.pushnotifications.auth

class BeamsTokenProvider(val authUrl: String, val authDataGetter: AuthDataGetter)

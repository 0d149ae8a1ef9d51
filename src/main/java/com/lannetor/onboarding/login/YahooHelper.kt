/*
 * Holds the Yahoo sign-in settings for the AppAuth OpenID flow. getYahooConfiguration picks the
 * client id and secret for staging or production from the stored server preference and returns
 * them in a map keyed by YAHOO_CLIENT_ID and YAHOO_SECRET_KEY. createAuthorizationService builds
 * an AppAuth AuthorizationService with the default configuration.
 */
package com.lannetor.onboarding.login

import android.content.Context

import com.lannetor.utils.preferences.PreferencesManager

import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService

import org.koin.core.KoinComponent
import org.koin.core.inject

object YahooHelper : KoinComponent {

    const val YAHOO_CLIENT_ID = "client_id"
    const val YAHOO_SECRET_KEY = "yahoo_secret"
    /**
     * Scopes are space-separated: OpenID identity plus email.
     */
    const val YAHOO_SCOPE = "openid email"

    private val preferences: PreferencesManager by inject()

    fun getYahooConfiguration(context: Context): HashMap<String, String> {
        // The preference is read on every call, so a server switch affects the next call.
        val isStaging = preferences.isStaging()
        val configuration = HashMap<String, String>()
        if (isStaging) {
            configuration[YAHOO_CLIENT_ID] = "dummy"
            configuration[YAHOO_SECRET_KEY] = "dummy"
        } else {
            configuration[YAHOO_CLIENT_ID] = "dummy"
            configuration[YAHOO_SECRET_KEY] = "dummy"
        }
        return configuration
    }

    fun createAuthorizationService(context: Context): AuthorizationService {
        val appAuthConfiguration = AppAuthConfiguration.Builder().build()
        return AuthorizationService(context, appAuthConfiguration)
    }
}

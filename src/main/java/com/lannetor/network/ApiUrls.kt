/*
 * Builds the backend base URL and the sign-in callback URLs from string resources, choosing
 * production or staging by the server type stored in preferences. baseUrl and pusherInstanceId are
 * worked out once, at construction, so a later change of server type only reaches them through a
 * new instance. getYahooRedirectUrl reads preferences on every call and so always follows the
 * current choice.
 */
package com.lannetor.network

import android.content.Context
import com.lannetor.R
import com.lannetor.utils.preferences.PreferencesManager

/**
 * Class for storing base API url for app's backend
 *
 */
class ApiUrls(private val context: Context, private val preferences: PreferencesManager) {
    /**
     * Enum type for available servers
     */
    enum class ServerType {
        PRODUCTION,
        STAGING
    }

    private val productionScheme = context.getString(R.string.production_server_scheme)
    private val productionHost = context.getString(R.string.production_server)
    private val stagingScheme = context.getString(R.string.staging_server_scheme)
    private val stagingHost = context.getString(R.string.staging_server_regular)
    val beamsTokenProviderPath = context.getString(R.string.beams_token_provider_path)
    val yahooIssuerUrl = context.getString(R.string.yahoo_issuer_url)

    private val stagingPusherInstanceId = "dummy"
    private val productionPusherInstanceId = "dummy"

    // Resolved once, for the server type selected at construction time
    val baseUrl: String = when (preferences.getCurrentServerType()) {
        ServerType.PRODUCTION -> "$productionScheme://$productionHost"
        ServerType.STAGING -> "$stagingScheme://$stagingHost"
    }

    val pusherInstanceId: String = when (preferences.getCurrentServerType()) {
        ServerType.PRODUCTION -> productionPusherInstanceId
        ServerType.STAGING -> stagingPusherInstanceId
    }

    fun getYahooRedirectUrl(): String {
        val scheme = context.getString(R.string.yahoo_redirect_callback_scheme)
        // This when is an expression over the enum, so it has to cover every ServerType; adding a
        // server type fails to compile until each when here handles it.
        val host = when (preferences.getCurrentServerType()) {
            ServerType.PRODUCTION -> context.getString(R.string.yahoo_redirect_callback_host)
            ServerType.STAGING -> context.getString(R.string.yahoo_redirect_callback_host_staging)
        }
        return "$scheme://$host"
    }
}

/*
 * Runs social sign-in for Google and Yahoo and reports every stage as an OmniAuthResponse on a
 * single LiveData that the screen observes. For Google, googleLogin emits an account-picker
 * intent, and the host hands the picker's result to handleGoogleIntentResult, which fetches an
 * OAuth token through AccountManager. For Yahoo, yahooLogin discovers the issuer configuration and
 * emits an authorization intent, and the result goes to handleYahooIntentResult, which exchanges
 * the code for tokens. Both paths end in requestApiKeyFromOAuthToken, which sends the provider
 * token to the backend through the repository. Every update uses postValue, so it can be made from
 * whichever thread a callback runs on.
 */
package com.lannetor.onboarding.viewmodels

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.auth0.android.jwt.JWT
import com.google.android.gms.common.AccountPicker
import com.lannetor.R
import com.lannetor.network.ApiUrls
import com.lannetor.network.HttpErrorCodes
import com.lannetor.network.OmniAuthProvider
import com.lannetor.onboarding.login.YahooHelper
import com.lannetor.repositories.UserRepository

import java.io.IOException

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.ClientSecretBasic

class GetStartedViewModel(
        private val accountManager: AccountManager,
        private val yahooAuthorizationService: AuthorizationService,
        private val userRepo: UserRepository,
        private val apiUrls: ApiUrls
) : ViewModel() {

    /**
     * Exposes the state read-only; only this class writes to loginStateLiveData.
     */
    fun getLoginState(): LiveData<OmniAuthResponse> = loginStateLiveData

    /**
     * Starts as NotStarted so that observers receive a value before any login begins.
     */
    private val loginStateLiveData = MutableLiveData<OmniAuthResponse>().apply {
        value = OmniAuthResponse.NotStarted
    }

    /**
     * Only authenticate the user instead of signing up and creating an account.
     */
    var onlyAuthenticate = false

    /**
     * Sends the provider name, token, email and onlyAuthenticate to the backend. A result with no
     * error becomes Success. Otherwise the error's code and message are used, or UNKNOWN_ERROR
     * with no message when both the result and the error are null.
     */
    private fun requestApiKeyFromOAuthToken(provider: OmniAuthProvider, @Suppress("SameParameterValue") token: String, email: String) {
        userRepo.omniAuthVerification(provider.value, token, email, onlyAuthenticate, { result, error ->
            if (error == null && result != null) {
                loginStateLiveData.postValue(OmniAuthResponse.Success(result))
            } else {
                val code: Int
                val message: String?
                if (error != null) {
                    code = error.code
                    message = error.message
                } else {
                    code = HttpErrorCodes.UNKNOWN_ERROR.code
                    message = null
                }
                loginStateLiveData.postValue(OmniAuthResponse.Error(code, message))
            }
        }) { email, error -> }
    }

    fun googleLogin() {
        val intent = AccountPicker.newChooseAccountIntent(null, null,
                null, false,
                null, null, null, null)
        // The view model cannot start an activity itself, so the intent is handed to the screen as
        // a state; the host launches it and passes the result to handleGoogleIntentResult.
        loginStateLiveData.postValue(OmniAuthResponse.StartGoogleActivity(intent))
    }

    private fun getGoogleTokenForAccount(account: Account?, host: Activity) {
        if (account == null) {
            loginStateLiveData.postValue(OmniAuthResponse.Error(HttpErrorCodes.UNKNOWN_ERROR.code,
                    host.getString(R.string.onboarding_error_cant_find_account)))
        } else {
            val options = Bundle()
            // Requests a token for the profile and email scopes. The host activity is passed so
            // AccountManager can show its own prompt, and the result arrives in a callback bound
            // to the account's name.
            accountManager.getAuthToken(account, "oauth2:https://www.googleapis.com/auth/userinfo.profile https://www.googleapis.com/auth/userinfo.email https://www.googleapis.com/auth/plus.me",
                    options, host, googleAuthTokenCallback(account.name), null)
        }
    }

    /**
     * Captures the account name so it can be sent to the backend as the user's email alongside the
     * token.
     */
    private fun googleAuthTokenCallback(googleUserEmail: String) : AccountManagerCallback<Bundle?> {
        return AccountManagerCallback<Bundle?> { future ->
            try {
                @Suppress("BlockingMethodInNonBlockingContext")
                val result = future.result as Bundle
                val token = result.getString("authtoken")
                if (token != null) {
                    requestApiKeyFromOAuthToken(OmniAuthProvider.GOOGLE,
                            token,
                            googleUserEmail)
                } else {
                    loginStateLiveData.postValue(OmniAuthResponse.Error(HttpErrorCodes.UNKNOWN_ERROR.code))
                }
            } catch (e: OperationCanceledException) {
                loginStateLiveData.postValue(OmniAuthResponse.Error(HttpErrorCodes.UNKNOWN_ERROR.code))
            } catch (e: AuthenticatorException) {
                loginStateLiveData.postValue(OmniAuthResponse.Error(HttpErrorCodes.UNKNOWN_ERROR.code))
            } catch (e: IOException) {
                loginStateLiveData.postValue(OmniAuthResponse.Error(HttpErrorCodes.UNKNOWN_ERROR.code))
            }
        }
    }

    fun handleGoogleIntentResult(data: Intent?, host: Activity) {
        // A missing picker result is reported as an unknown error before any account lookup takes
        // place.
        if (data == null) {
            loginStateLiveData.postValue(OmniAuthResponse.Error(HttpErrorCodes.UNKNOWN_ERROR.code))
            return
        }

        val accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
        val accountType = data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE)
        // The picker is not limited to one account type, so it is checked here; any type other
        // than com.google, including a missing one, is reported with the account name in the
        // message.
        if (accountType != "com.google") {
            loginStateLiveData.postValue(OmniAuthResponse.Error(HttpErrorCodes.UNKNOWN_ERROR.code, "$accountName is not a Google account!"))
            return
        }

        val account = Account(accountName, accountType)
        getGoogleTokenForAccount(account, host)
    }

    fun yahooLogin(context: Context) {
        // Pending is posted before the asynchronous discovery so that the screen can show
        // progress.
        loginStateLiveData.postValue(OmniAuthResponse.Pending)
        val yahooIssuer = Uri.parse(apiUrls.yahooIssuerUrl)
        // Fetches the issuer's discovery document; the callback receives either a service
        // configuration or an exception.
        AuthorizationServiceConfiguration.fetchFromIssuer(yahooIssuer) { serviceConfig, ex ->
            // Handle the configuration
            if (ex != null) {
                parseOAuthException(ex)
                return@fetchFromIssuer
            }

            if (serviceConfig == null) {
                loginStateLiveData.postValue(OmniAuthResponse.Error(HttpErrorCodes.UNKNOWN_ERROR.code))
                return@fetchFromIssuer
            }

            // The Yahoo configuration must contain client_id; the !! throws if it does not.
            val clientId = YahooHelper.getYahooConfiguration(context)["client_id"]!!
            val redirectUri = Uri.parse(apiUrls.getYahooRedirectUrl())
            // The "code" response type asks for an authorization code, which
            // handleYahooIntentResult later exchanges for tokens. The openid scope is what makes
            // that exchange return the ID token whose email claim is read.
            val builder = AuthorizationRequest.Builder(serviceConfig, clientId, "code", redirectUri)
            val authorizationRequest = builder
                    .setScope("openid email")
                    .build()
            try {
                val authIntent = yahooAuthorizationService.getAuthorizationRequestIntent(authorizationRequest)
                loginStateLiveData.postValue(OmniAuthResponse.StartYahooActivity(authIntent))
            } catch (e: Exception) {
                e.printStackTrace()
                loginStateLiveData.postValue(OmniAuthResponse.Error(HttpErrorCodes.UNKNOWN_ERROR.code, e.message))
            }
        }
    }

    fun handleYahooIntentResult(context: Context, data: Intent?) {
        if (data == null) {
            loginStateLiveData.postValue(OmniAuthResponse.Error(HttpErrorCodes.UNKNOWN_ERROR.code))
            return
        }
        // AppAuth places an error in the returned intent when authorization fails, so this is
        // checked before the response is read.
        val ex = AuthorizationException.fromIntent(data)
        if (ex != null) {
            parseOAuthException(ex)
            return
        }
        val resp = AuthorizationResponse.fromIntent(data)
        // The configuration must also contain yahoo_secret, which is sent with HTTP Basic client
        // authentication on the token request.
        val yahooSecret = YahooHelper.getYahooConfiguration(context)["yahoo_secret"]!!
        val clientAuth: ClientAuthentication = ClientSecretBasic(yahooSecret)
        // The exchange request built from the response carries the authorization code and the
        // redirect URI.
        yahooAuthorizationService.performTokenRequest(resp!!.createTokenExchangeRequest(), clientAuth) { tokenResponse, ex ->
            if (ex != null) {
                parseOAuthException(ex)
                return@performTokenRequest
            }

            // The access token is what goes to the backend; the ID token is used only to obtain
            // the email.
            val accessToken = tokenResponse?.accessToken ?: run {
                loginStateLiveData.postValue(OmniAuthResponse.Error(HttpErrorCodes.UNKNOWN_ERROR.code))
                return@performTokenRequest
            }
            val idToken = tokenResponse.idToken
            if (idToken == null) {
                loginStateLiveData.postValue(OmniAuthResponse.Error(HttpErrorCodes.UNKNOWN_ERROR.code))
                return@performTokenRequest
            }
            val jwt = JWT(idToken)
            // When the email claim exists, the backend call is made and the callback returns. A
            // missing claim falls through to the elvis and posts UNKNOWN_ERROR.
            jwt.claims["email"]?.asString()?.let {
                requestApiKeyFromOAuthToken(OmniAuthProvider.YAHOO, accessToken, it)
                return@performTokenRequest
            } ?: loginStateLiveData.postValue(OmniAuthResponse.Error(HttpErrorCodes.UNKNOWN_ERROR.code))
        }
    }

    private fun parseOAuthException(exception: AuthorizationException) {
        // Every AppAuth failure maps to UNKNOWN_ERROR, keeping only the error description, which
        // may be null, as the message.
        loginStateLiveData.postValue(OmniAuthResponse.Error(HttpErrorCodes.UNKNOWN_ERROR.code, exception.errorDescription))
    }

}

/*
 * Re-authenticates the user before account deletion, by email and password or through an omni-auth
 * provider. validateInputs and authenticateWithEmailPassword report through one LoginState stream.
 * That stream starts with the button disabled, is disabled again when a sign-in begins, and then
 * receives a validation error, a backend response or an SSO response. requestApiKeyFromOAuthToken
 * turns the repository's omni-auth verification result into OmniAuthResponse values on a separate
 * stream that starts at NotStarted. The companion validation helpers are shared by input checking
 * and submission.
 */
package com.lannetor.account.viewmodels

import android.accounts.AccountManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannetor.data.models.Session
import com.lannetor.network.HttpErrorCodes
import com.lannetor.network.OmniAuthProvider
import com.lannetor.onboarding.login.LoginState
import com.lannetor.onboarding.viewmodels.OmniAuthResponse
import com.lannetor.repositories.UserRepository
import com.lannetor.utils.SingleLiveEvent
import net.openid.appauth.AuthorizationService

class ConfirmDeleteAccountViewModel(
    private val userRepo: UserRepository,
    private val accountManager: AccountManager,
    private val yahooAuthorizationService: AuthorizationService
) : ViewModel() {

    private val authenticateWithEmailStateLiveData: SingleLiveEvent<LoginState> = SingleLiveEvent()
    val authenticateWithEmailState: LiveData<LoginState>
        get() = authenticateWithEmailStateLiveData

    private val authenticateWithSocialStateLiveData: MutableLiveData<OmniAuthResponse> =
        MutableLiveData()
    val authenticateWithSocialState: LiveData<OmniAuthResponse>
        get() = authenticateWithSocialStateLiveData

    /**
     * Uses value rather than postValue, so the starting states are set synchronously before any
     * observer attaches.
     */
    init {
        authenticateWithEmailStateLiveData.value = LoginState.LoginButtonState(false)
        authenticateWithSocialStateLiveData.value = OmniAuthResponse.NotStarted
    }

    /**
     * The button is disabled before validating. Invalid input posts ValidationError and makes no
     * network call. The sign-in only authenticates: it succeeds only for the current session.
     */
    fun authenticateWithEmailPassword(email: String, password: String) {
        authenticateWithEmailStateLiveData.postValue(LoginState.LoginButtonState(false))
        val success = validate(email, password)
        if (success) {
            // In the first callback a Session is created only for a non-null result, and the error
            // is forwarded in both branches. The second callback reports the SSO case, with a null
            // email or idpId replaced by an empty string.
            userRepo.login(email, password, true, { result, error ->
                if (result != null) {
                    val session = Session.newSession(result)
                    authenticateWithEmailStateLiveData.postValue(
                        LoginState.BackendResponse(
                            session,
                            error
                        )
                    )
                } else {
                    authenticateWithEmailStateLiveData.postValue(
                        LoginState.BackendResponse(
                            null,
                            error
                        )
                    )
                }

            }, { result, error ->
                authenticateWithEmailStateLiveData.postValue(
                    LoginState.SSOBackendResponse(
                        result.email ?: "",
                        result.idpId ?: "",
                        error
                    )
                )
            })
        } else {
            // The fixed message is posted without any network call.
            authenticateWithEmailStateLiveData.postValue(LoginState.ValidationError("Validation error."))
        }
    }

    /**
     * Null or empty input disables the button without running validate. Otherwise the button state
     * equals validate, so "a@b" with "abcd" enables it and "a@b" with "abc" does not.
     */
    fun validateInputs(email: String?, password: String?) {
        if (email.isNullOrEmpty() || password.isNullOrEmpty()) {
            authenticateWithEmailStateLiveData.postValue(LoginState.LoginButtonState(false))
        } else {
            authenticateWithEmailStateLiveData.postValue(
                LoginState.LoginButtonState(
                    validate(
                        email,
                        password
                    )
                )
            )
        }
    }

    private fun requestApiKeyFromOAuthToken(
        provider: OmniAuthProvider,
        token: String,
        email: String
    ) {

        // An error or a null result becomes Error with the code falling back to UNKNOWN_ERROR and
        // the message possibly null. The labelled return keeps Success from also being posted. The
        // second callback is a no-op.
        userRepo.authenticateWithOmniAuthVerification(provider.value, token, email, { result, error ->
            if (error != null || result == null) {
                val code = error?.code ?: HttpErrorCodes.UNKNOWN_ERROR.code
                val message = error?.message
                authenticateWithSocialStateLiveData.postValue(OmniAuthResponse.Error(code, message))
                return@authenticateWithOmniAuthVerification
            }

            authenticateWithSocialStateLiveData.postValue(OmniAuthResponse.Success(result))

        }, { _, _ -> })
    }

    companion object {
        fun validate(email: String, password: String): Boolean {
            return validateEmail(email) && validatePassword(password)
        }

        fun validatePassword(password: String): Boolean {
            // Accepts only passwords of four or more characters.
            return password.isNotEmpty() && password.length > 3
        }

        fun validateEmail(email: String?): Boolean {
            // matches needs the whole string to fit, so at least one character must come before
            // and after an @. For example "a@b" passes, "@b" fails, and null returns false.
            return email?.matches(".+@.+".toRegex()) ?: return false
        }
    }
}

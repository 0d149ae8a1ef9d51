/*
 * Turns login input checks and repository callbacks into LoginState values on a single observable
 * stream. Input checks (validateInputs, validateInputsForSSO) only toggle the button state, while
 * login and checkIDPEligibility start repository calls whose callbacks post BackendResponse or
 * SSOBackendResponse. Every update goes through postValue, so callbacks may run on any thread.
 * setServerType and currentServerUrl pass straight through to the preferences and ApiUrls.
 */
package com.lannetor.onboarding.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lannetor.data.models.Session
import com.lannetor.data.models.dto.account.LoginResponseDto
import com.lannetor.network.ApiUrls
import com.lannetor.repositories.UserRepository
import com.lannetor.utils.SingleLiveEvent
import com.lannetor.utils.preferences.PreferencesManager

class LoginFragmentViewModel(private val userRepo: UserRepository, private val apiUrls: ApiUrls, private val preferences: PreferencesManager): ViewModel() {

    /**
     * Starts disabled, so an observer sees the button off before any input has been checked.
     */
    private val loginStateLiveData = SingleLiveEvent<LoginState>().apply {
        value = LoginState.LoginButtonState(false)
    }
    val loginState: LiveData<LoginState>
        get() = loginStateLiveData

    fun login(email: String, password: String, onlyAuthenticate: Boolean = false) {
        // Disables the button before validating, so it stays off while the request runs or after a
        // validation error.
        loginStateLiveData.postValue(LoginState.LoginButtonState(false))
        if(validate(email, password)) {
            // A null dto yields a null session with the error passed through. The SSO branch gets
            // a non-null dto, and a missing email or idpId becomes an empty string.
            userRepo.login(email, password, onlyAuthenticate, onBackendResponse = { dto: LoginResponseDto?, error ->
                val session = dto?.let { Session.newSession(it) }
                loginStateLiveData.postValue(LoginState.BackendResponse(session, error))
            }, onBackendSSOResponse = { dto: LoginResponseDto, error ->
                loginStateLiveData.postValue(LoginState.SSOBackendResponse(dto.email ?: "", dto.idpId ?: "", error))
            })
        } else {
            loginStateLiveData.postValue(LoginState.ValidationError("Validation error."))
        }
    }

    fun validateInputs(email: String?, password: String?) {
        // Returning early keeps nulls away from validate, which takes non-null strings; after this
        // check the smart cast lets the next call pass them.
        if(email.isNullOrEmpty() || password.isNullOrEmpty()) {
            loginStateLiveData.postValue(LoginState.LoginButtonState(false))
            return
        }
        loginStateLiveData.postValue(LoginState.LoginButtonState(validate(email, password)))
    }

    fun validateInputsForSSO(email: String?) {
        if(email.isNullOrEmpty()) {
            loginStateLiveData.postValue(LoginState.LoginButtonState(false))
            return
        }
        loginStateLiveData.postValue(LoginState.LoginButtonState(validateSSO(email)))
    }

    fun setServerType(type: ApiUrls.ServerType) {
        preferences.setCurrentServerType(type)
    }

    val currentServerUrl: String
        get() {
            return apiUrls.baseUrl
        }

    fun checkIDPEligibility(email: String) {
        // Echoes the email that was passed in, not one from the response; idpId is empty when the
        // dto or its idpId is null.
        userRepo.idpDiscovery(email, onBackendResponse = {dto: LoginResponseDto?, error ->
            loginStateLiveData.postValue(LoginState.SSOBackendResponse(email, dto?.idpId ?: "", error))
        })
    }

    companion object {
        fun validate(email: String, password: String): Boolean {
            return validateEmail(email)
                    && validatePassword(password)
        }

        fun validateSSO(email: String): Boolean {
            return validateEmail(email)
        }

        fun validatePassword(password: String): Boolean {
            // Requires at least four characters: "abc" fails and "abcd" passes.
            return password.isNotEmpty() && password.length > 3
        }

        fun validateEmail(email: String?): Boolean {
            // matches tests the whole string against the pattern, so "a@b" passes while "@b" and
            // "a@" fail.
            return email != null && email.matches(".+@.+".toRegex())
        }
    }
}

/*
 * Exchanges a session token for the user's profile: fetchUserFromBackend posts Loading, asks the
 * user repository for the user with sessionToken, and then either stores the user in preferences
 * and posts Success, or posts Error.
 */
package com.lannetor.onboarding.viewmodels

import androidx.lifecycle.ViewModel
import com.lannetor.network.HttpErrorCodes
import com.lannetor.network.webservice.GenericApiResultState
import com.lannetor.repositories.UserRepository
import com.lannetor.utils.SingleLiveEvent
import com.lannetor.utils.preferences.PreferencesManager

class SSOWebViewViewModel(private val userRepo: UserRepository,
                          private val preferences: PreferencesManager) : ViewModel() {

    val apiResultState = SingleLiveEvent<GenericApiResultState>()
    /**
     * Must be set before fetchUserFromBackend is called, because the call passes its current value
     * to the repository.
     */
    var sessionToken = ""

    fun fetchUserFromBackend() {
        apiResultState.postValue(GenericApiResultState.Loading)
        userRepo.getUserFromSSO(sessionToken) { user, error ->
            if (error == null && user != null) {
                preferences.saveUser(user)
                apiResultState.postValue(GenericApiResultState.Success(true, user))
            } else {
                // This branch also runs when the callback gives neither a user nor an error; each
                // missing field then falls back to the unknown-error code and a fixed retry
                // message.
                apiResultState.postValue(GenericApiResultState.Error(error?.code ?: HttpErrorCodes.UNKNOWN_ERROR.code, error?.message ?: "Something went wrong. Try again.", error?.apiCode))
            }
        }
    }
}

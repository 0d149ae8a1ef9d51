/*
 * Holds the create-account screen's state: whether the submit button is enabled, and the one-time
 * result of the sign-up request. The screen calls validateInputs as fields change. createAccount
 * disables the button, calls the repository and posts Success or OnError from its callback.
 */
package com.lannetor.onboarding.createaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lannetor.onboarding.login.LoginFragmentViewModel
import com.lannetor.repositories.UserRepository
import com.lannetor.utils.SingleLiveEvent

class CreateAccountViewModel(private val userRepo: UserRepository): ViewModel() {
    /**
     * setValue runs at construction, so observers first see a disabled button.
     */
    private val buttonStatusLiveData = SingleLiveEvent<Boolean>().apply {
        setValue(false)
    }

    private val networkStatusLiveData = SingleLiveEvent<CreateAccountNetworkStatus>()
    fun getButtonStatus(): LiveData<Boolean> = buttonStatusLiveData
    fun getNetworkStatus(): SingleLiveEvent<CreateAccountNetworkStatus> = networkStatusLiveData

    fun validateInputs(firstName: String?, lastName: String?, email: String?, password: String?) {
        if (firstName.isNullOrEmpty() || lastName.isNullOrEmpty() || email.isNullOrEmpty() || password.isNullOrEmpty()) {
            buttonStatusLiveData.postValue(false)
            return
        }

        // Reuses the login screen's email and password rules, so both screens accept the same
        // inputs.
        if (LoginFragmentViewModel.validateEmail(email) && LoginFragmentViewModel.validatePassword(password)) {
            buttonStatusLiveData.postValue(true)
        } else {
            buttonStatusLiveData.postValue(false)
        }
    }

    fun createAccount(firstName: String?, lastName: String?, email: String?, password: String?) {
        // With email or password null, this only re-validates, which always posts false.
        if (email == null || password == null) {
           this.validateInputs(firstName, lastName, email, password)
        } else {
            buttonStatusLiveData.postValue(false)
            userRepo.createAccount(email, password, firstName, lastName, { dto, error ->
                if (error == null) {
                    // A success callback with no data posts nothing, so observers get no event.
                    if (dto != null) {
                        networkStatusLiveData.postValue(CreateAccountNetworkStatus.Success(dto))
                    }
                } else {
                    networkStatusLiveData.postValue(CreateAccountNetworkStatus.OnError(error.code, error.message))
                }
            }, { _, _ ->
            })
        }
    }
}

/*
 * Drives the forgot-password screen: validateInput enables or disables the submit button from
 * whether the email is valid, and resetPassword posts a waiting state, sends the reset request on
 * the network executor and then reports success or a network error. Every state change goes
 * through updateLoginState, which applies it on the main thread.
 */
package com.lannetor.onboarding.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.IOException

import com.lannetor.data.models.dto.account.ResetPasswordDto
import com.lannetor.data.models.dto.account.ResetPasswordUserDto
import com.lannetor.di.api
import com.lannetor.objects.AppExecutors
import com.lannetor.onboarding.login.LoginFragmentViewModel

class ForgotPasswordViewModel: ViewModel() {

    /**
     * Starts with the button disabled, so nothing can be submitted until validateInput reports a
     * valid email.
     */
    var forgotState = MutableLiveData<ForgotPasswordState>().apply {
        value = ForgotPasswordState.EnableButton(false)
    }



    fun validateInput(email: String?) {
        updateLoginState(ForgotPasswordState.EnableButton(LoginFragmentViewModel.validateEmail(email)))
    }

    fun resetPassword(email: String) {
        updateLoginState(ForgotPasswordState.WaitingForResponse)
        // The blocking execute() call runs on the network executor, which keeps it off the main
        // thread.
        AppExecutors.networkIO.execute {
            val api = api().lannetorApi
            val resetPasswordResponse = try {
                api.resetPassword(ResetPasswordDto(ResetPasswordUserDto(email))).execute()
            } catch (e: IOException) {
                // No HTTP reply was received, so there is no status code to report.
                updateLoginState(ForgotPasswordState.NetworkError(-1, e.message.orEmpty()))
                return@execute
            }
            // A non-2xx reply passes its HTTP code and status message into NetworkError; for
            // example, a 404 becomes NetworkError(404, message).
            if (resetPasswordResponse.isSuccessful) {
                updateLoginState(ForgotPasswordState.Success)
            } else {
                updateLoginState(ForgotPasswordState.NetworkError(resetPasswordResponse.code(), resetPasswordResponse.message()))
            }
        }
    }

    // changes to the live data can only be done on the main thread
    private fun updateLoginState(state: ForgotPasswordState) {
        AppExecutors.mainThread.execute { forgotState.value = state }
    }
}

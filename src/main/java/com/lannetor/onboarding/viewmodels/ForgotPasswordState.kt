/*
 * States a forgot-password screen can be in: done, failed with code and message, waiting, or
 * button on/off.
 */
package com.lannetor.onboarding.viewmodels

sealed class ForgotPasswordState {
    object Success : ForgotPasswordState()
    data class NetworkError(val code: Int, val message: String) : ForgotPasswordState()
    object WaitingForResponse : ForgotPasswordState()
    data class EnableButton(val enable: Boolean) : ForgotPasswordState()
}

/*
 * Outcome of an account-creation request: an error code with an optional message, or the returned
 * login data.
 */
package com.lannetor.onboarding.createaccount

import com.lannetor.data.models.dto.account.LoginResponseDto

sealed class CreateAccountNetworkStatus {
    data class OnError(val code: Int, val message: String?): CreateAccountNetworkStatus()
    data class Success(val user: LoginResponseDto): CreateAccountNetworkStatus()
}

/*
 * Lists the sign-in states that GetStartedViewModel posts: progress markers, a backend login
 * result, an error code with an optional message, and intents that the screen must launch.
 */
package com.lannetor.onboarding.viewmodels

import android.content.Intent

import com.lannetor.data.models.dto.account.LoginResponseDto

sealed class OmniAuthResponse {
    data class Success(val loginResponse: LoginResponseDto) : OmniAuthResponse()
    object Pending : OmniAuthResponse()
    object NotStarted : OmniAuthResponse()
    data class Error(val code: Int, val message: String? = null) : OmniAuthResponse()
    data class StartYahooActivity(val intent: Intent) : OmniAuthResponse()
    data class StartGoogleActivity(val intent: Intent) : OmniAuthResponse()
}

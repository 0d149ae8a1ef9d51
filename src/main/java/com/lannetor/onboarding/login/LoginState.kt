/*
 * Every value the login view model posts: button enablement, a local validation message, and two
 * backend outcomes, each carrying a nullable error.
 */
package com.lannetor.onboarding.login

import com.lannetor.data.models.Session
import com.lannetor.repositories.Error

sealed class LoginState {
    data class LoginButtonState(val enable : Boolean) : LoginState()
    data class ValidationError(val errorMessage: String) : LoginState()
    data class BackendResponse(val session: Session?, val error: Error?) : LoginState()
    data class SSOBackendResponse(val email: String, val idpId: String, val error: Error?) : LoginState()
}

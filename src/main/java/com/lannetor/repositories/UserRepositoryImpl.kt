/*
 * Implements the account repository by turning method arguments into request DTOs, sending them
 * through the webservice and translating each (response, status) pair into callbacks. Sign-in and
 * sign-up calls share processLoginResponse, which either saves the returned user to preferences
 * or, in onlyAuthenticate mode, checks the returned session token against the one in
 * sessionHolder. The authenticate* calls use processAuthenticationResponse, which reports the
 * result without saving anything. Profile edits go through processEditUserResponse, which saves
 * the updated user before calling back. SSO outcomes (idpForced, idpDisconnected) go to a separate
 * callbackSSO, which can fire after the main callback for the same response.
 */
package com.lannetor.repositories

import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.dto.account.ChangePasswordDetailsDto
import com.lannetor.data.models.dto.account.ChangePasswordDto
import com.lannetor.data.models.dto.account.EditEmailDetailsDto
import com.lannetor.data.models.dto.account.EditEmailDto
import com.lannetor.data.models.dto.account.EditUserNameDetailsDto
import com.lannetor.data.models.dto.account.EditUserNameDto
import com.lannetor.data.models.dto.account.IDPDiscoveryRequestDto
import com.lannetor.data.models.dto.account.IDPDiscoveryUserDto
import com.lannetor.data.models.dto.account.LoginDataResponseDto
import com.lannetor.data.models.dto.account.LoginRequestDto
import com.lannetor.data.models.dto.account.LoginResponseDto
import com.lannetor.data.models.dto.account.LoginUserDto
import com.lannetor.data.models.dto.account.NewUserDetailsDto
import com.lannetor.data.models.dto.account.NewUserDto
import com.lannetor.data.models.dto.account.UserDto
import com.lannetor.data.models.dto.account.UserResponseDto
import com.lannetor.data.models.dto.courses.TopicsResponseDto
import com.lannetor.data.models.dto.onboarding.OnboardingQuestionsDto
import com.lannetor.network.OmniAuth
import com.lannetor.network.Status
import com.lannetor.network.Verification
import com.lannetor.network.webservice.Webservice
import com.lannetor.repositories.mappers.OnboardingRequestMappers
import com.lannetor.utils.preferences.PreferencesManager

/**
 * In the code shown, preferences is written only after successful sign-in or profile-edit
 * responses, and sessionHolder is only read, in the onlyAuthenticate branch of
 * processLoginResponse.
 */
class UserRepositoryImpl(
        private val webservice: Webservice,
        private val preferences: PreferencesManager,
        private val sessionHolder: SessionHolder
    )
    : UserRepository {


    /**
     * With onlyAuthenticate true, nothing is saved. The data reaches callback only if the returned
     * session token matches the current session; otherwise callback gets an invalidToken error.
     */
    override fun login(email: String, password: String, onlyAuthenticate: Boolean, callback: (LoginResponseDto?, Error?) -> Unit, callbackSSO: (LoginResponseDto, Error?) -> Unit) {
        val requestDto = LoginRequestDto(
            LoginUserDto(
                email,
                password
            )
        )
        webservice.login(requestDto) { response, status ->
            processLoginResponse(onlyAuthenticate, response, status, callback, callbackSSO)
        }
    }

    /**
     * On success, the flags are tested in a fixed order and only the first match calls back. For
     * example, a response with both idpForced and idpDisconnected set yields only
     * callbackSSO(data, null). The synthetic errors use code 0 and tell the cases apart by
     * apiCode.
     */
    override fun idpDiscovery(email: String, callbackSSO: (LoginResponseDto?, Error?) -> Unit) {
        val requestDto = IDPDiscoveryRequestDto(IDPDiscoveryUserDto(email))
        webservice.idpDiscovery(requestDto) { response, status ->
            when {
                status.isSuccessful -> {
                    response?.let {
                        when {
                            it.data.idpForced == true -> {
                                callbackSSO(it.data, null)
                            }
                            it.data.idpDisconnected == true -> {
                                callbackSSO(it.data, Error(code = 0, apiCode = "idpDisconnected", message = it.data.mainMessage))
                            }
                            it.data.ssoEmailNotFound == true ->
                                callbackSSO(it.data, Error(code = 0, apiCode = "ssoEmailNotFound", message = it.data.mainMessage))
                            it.data.mainMessage != null ->
                                callbackSSO(it.data, Error(code = 0, apiCode = "unknownError", message = it.data.mainMessage))
                        }
                    }

                }
                else -> callbackSSO(null, Error(status, status.errorResponse))
            }
        }
    }


    /**
     * Always passes onlyAuthenticate = false, so a successful sign-up that returns a user saves
     * that user to preferences.
     */
    override fun createAccount(email: String, password: String, firstName: String?, lastName: String?,callback: (LoginResponseDto?, Error?) -> Unit, callbackSSO: (LoginResponseDto, Error?) -> Unit) {
        val requestDto = NewUserDto(
            NewUserDetailsDto(
                email,
                password,
                firstName,
                lastName
            )
        )
        webservice.createAccount(requestDto) { response, status ->
            processLoginResponse(false, response, status, callback, callbackSSO)
        }
    }

    /**
     * Wraps provider, token and uid in OmniAuth/Verification and shares login's response handling,
     * including the onlyAuthenticate session check.
     */
    override fun omniAuthVerification(
        provider: String,
        token: String,
        uid: String,
        onlyAuthenticate: Boolean,
        callback: (LoginResponseDto?, Error?) -> Unit,
        callbackSSO: (LoginResponseDto, Error?) -> Unit
    ) {
        val requestDto = OmniAuth(
            verification = Verification(
                provider,
                token,
                uid
            )
        )
        webservice.omniAuthVerification(requestDto) { response, status ->
            processLoginResponse(onlyAuthenticate, response, status, callback, callbackSSO)
        }
    }

    /**
     * On success the returned user replaces the saved one in preferences before callback runs.
     */
    override fun updateName(
        firstName: String,
        lastName: String,
        callback: (UserResponseDto?, Error?) -> Unit
    ) {
        val editUserNameDetails = EditUserNameDetailsDto(firstName = firstName,
            lastName = lastName,
        )
        val requestDto = EditUserNameDto(
            user = editUserNameDetails
        )
        webservice.editUserName(requestDto
        ) { response, status ->
            processEditUserResponse(response, status, callback)
        }
    }

    /**
     * The current password travels with the new email in the same request. The local variable name
     * is reused from updateName.
     */
    override fun updateEmail(email: String, password: String, callback: (UserResponseDto?, Error?) -> Unit) {
        val editUserNameDetails = EditEmailDetailsDto(email = email,
            currentPassword = password,
        )
        val requestDto = EditEmailDto(
            user = editUserNameDetails
        )
        webservice.editEmail(requestDto
        ) { response, status ->
            processEditUserResponse(response, status, callback)
        }
    }

    /**
     * Like the other edits, a successful response also refreshes the saved user.
     */
    override fun changePassword(oldPassword: String, newPassword: String, callback: (UserResponseDto?, Error?) -> Unit) {
        val changePasswordDetails = ChangePasswordDetailsDto(
            oldPassword = oldPassword,
            newPassword = newPassword
        )
        val requestDto = ChangePasswordDto(
            user = changePasswordDetails
        )
        webservice.changePassword(requestDto
        ) { response, status ->
            processEditUserResponse(response, status, callback)
        }
    }

    /**
     * Success needs both a successful status and a non-null response, and only response.data is
     * passed on. Failures build Error(status) without status.errorResponse, unlike the sign-in
     * paths.
     */
    override fun getUser(callback: (UserDto?, Error?) -> Unit) {
        return webservice.getUser { response, status ->
            when {
                status.isSuccessful  && (response != null) -> callback(response.data, null)
                else -> callback(null, Error(status))
            }
        }
    }

    /**
     * Same handling as getUser, but the user is looked up with the given SSO session token.
     */
    override fun getUserFromSSO(sessionToken: String, callback: (UserDto?, Error?) -> Unit) {
        return webservice.getUserFromSSO(sessionToken) { response, status ->
            when {
                status.isSuccessful  && (response != null) -> callback(response.data, null)
                else -> callback(null, Error(status))
            }
        }
    }


    /**
     * Shared by login, createAccount and omniAuthVerification. On success, the main-path handling
     * runs first and the SSO checks follow, so one response can trigger both callback and
     * callbackSSO. A successful status with a null response triggers neither callback.
     */
    private fun processLoginResponse(onlyAuthenticate: Boolean = false, response: LoginDataResponseDto?, status: Status, callback: (LoginResponseDto?, Error?) -> Unit, callbackSSO: (LoginResponseDto, Error?) -> Unit) {
        when {
            status.isSuccessful -> {
                response?.let { it ->
                    if(onlyAuthenticate){
                        //Checks if the login session is for the currently signed-in user.

                        if(it.data.session?.token == sessionHolder.getSession()?.token?.value){
                            // Compares the session token in the response with the value of the
                            // token held in sessionHolder. This lets a re-login confirm the same
                            // account without overwriting the stored user.
                            callback(it.data, null)
                        }else{
                            // The message refers to account deletion, so this mode is the
                            // re-authentication step in front of deleteUserAccount.
                            callback(null, Error(code = 0, apiCode = "invalidToken", message = "You need to sign into your account before deleting it."))
                        }

                    }else{
                        // The save and the callback both happen only when the response carries a
                        // user. Saving first means preferences already hold the user when callback
                        // runs.
                        val user = it.data.user
                        if (user != null) {
                            preferences.saveUser(user)
                            callback(it.data, null)
                        }
                    }

                    // These checks run whether or not onlyAuthenticate is set. If both flags are
                    // true, callbackSSO is called twice: first without an error, then with
                    // idpDisconnected.
                    if (it.data.idpForced == true) {
                        callbackSSO(it.data, null)
                    }
                    if (it.data.idpDisconnected == true) {
                        callbackSSO(it.data, Error(code = 0, apiCode = "idpDisconnected", message = it.data.mainMessage))
                    }
                }
            }
            else -> callback(null, Error(status, status.errorResponse))
        }
    }

    /**
     * Saves it.data to preferences, then passes the whole response, not just the data, to
     * callback. A successful status with a null response calls nothing.
     */
    private fun processEditUserResponse(response: UserResponseDto?, status: Status,  callback: (UserResponseDto?, Error?) -> Unit) {
        when {
            status.isSuccessful -> {
                response?.let { it ->
                    preferences.saveUser(it.data)
                    callback(response, null)
                }
            }
            else -> callback(null, Error(status, status.errorResponse))
        }
    }



    /**
     * Passes the whole response rather than a data field. Errors omit errorResponse.
     */
    override fun getOnBoardingQuestions(kind: String, callback: (OnboardingQuestionsDto?, Error?) -> Unit) {
        return webservice.getOnBoardingQuestions(kind) { response, status ->
            when {
                status.isSuccessful && (response != null) -> callback(response, null)
                else -> callback(null, Error(status))
            }
        }
    }

    /**
     * Same success rule as getOnBoardingQuestions: a successful status and a non-null response are
     * both required.
     */
    override fun fetchTopics(kind: String, callback: (TopicsResponseDto?, Error?) -> Unit) {
        return webservice.fetchTopics(kind) { response, status ->
            when {
                status.isSuccessful && (response != null) -> callback(response, null)
                else -> callback(null, Error(status))
            }
        }
    }

    /**
     * The request body comes from OnboardingRequestMappers.prepareRequest built from kind, options
     * and selectedItems. The result is returned unsaved, unlike the other user-updating calls.
     */
    override fun updateOnBoarding(kind: String, options: String, selectedItems: List<Int>, callback: (UserResponseDto?, Error?) -> Unit) {
        val params = OnboardingRequestMappers.prepareRequest(
            kind,
            options,
            selectedItems
        )
        return webservice.updateOnBoarding(params) { response, status ->
            when {
                status.isSuccessful && (response != null) -> callback(response, null)
                else -> callback(null, Error(status))
            }
        }
    }

    /**
     * Sends the same request as login but handles the result with processAuthenticationResponse,
     * so there is no preferences save and no session-token comparison.
     */
    override fun authenticateWithEmailPassword(email: String, password: String, callback: (LoginResponseDto?, Error?) -> Unit, callbackSSO: (LoginResponseDto, Error?) -> Unit) {
        val requestDto = LoginRequestDto(
            LoginUserDto(
                email,
                password
            )
        )
        webservice.login(requestDto) { response, status ->
            processAuthenticationResponse(response, status, callback, callbackSSO)
        }
    }

    /**
     * The OmniAuth counterpart of authenticateWithEmailPassword: it builds the same request as
     * omniAuthVerification but uses the non-persisting handler.
     */
    override fun authenticateWithOmniAuthVerification(
        provider: String,
        token: String,
        uid: String,
        callback: (LoginResponseDto?, Error?) -> Unit,
        callbackSSO: (LoginResponseDto, Error?) -> Unit
    ) {
        val requestDto = OmniAuth(
            verification = Verification(
                provider,
                token,
                uid
            )
        )
        webservice.omniAuthVerification(requestDto) { response, status ->
            processAuthenticationResponse(response, status, callback, callbackSSO)
        }
    }

    /**
     * On success with a non-null response, callback always receives the data first, even when a
     * flag then routes the same data to callbackSSO. Both flags set gives two callbackSSO calls.
     */
    private fun processAuthenticationResponse(response: LoginDataResponseDto?, status: Status, callback: (LoginResponseDto?, Error?) -> Unit, callbackSSO: (LoginResponseDto, Error?) -> Unit) {
        when {
            status.isSuccessful -> {
                response?.let { it ->
                    callback(it.data, null)
                    if (it.data.idpForced == true) {
                        callbackSSO(it.data, null)
                    }
                    if (it.data.idpDisconnected == true) {
                        callbackSSO(it.data, Error(code = 0, apiCode = "idpDisconnected", message = it.data.mainMessage))
                    }
                }
            }
            else -> callback(null, Error(status, status.errorResponse))
        }
    }

    /**
     * Success is judged by whether response is non-null, not by status.isSuccessful.
     * callback(null) means the deletion went through, and any failure is reported as
     * Error(status).
     */
    override fun deleteUserAccount(callback: (Error?) -> Unit
    ) {
        webservice.deleteUserAccount() { response, status ->
            when(response != null) {
                true -> callback(null)
                false -> callback(
                    Error(status))
            }
        }
    }

}

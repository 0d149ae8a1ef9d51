/*
 * Declares the account operations as asynchronous calls whose results arrive through callbacks,
 * not return values. The sign-in family takes a second callback whose response is non-null: login,
 * createAccount, omniAuthVerification and both authenticate methods. The other calls take a single
 * callback with a nullable result and a nullable Error. deleteUserAccount reports through an Error
 * alone.
 */
package com.lannetor.repositories

import com.lannetor.data.models.dto.account.LoginResponseDto
import com.lannetor.data.models.dto.account.UserDto
import com.lannetor.data.models.dto.account.UserResponseDto
import com.lannetor.data.models.dto.courses.TopicsResponseDto
import com.lannetor.data.models.dto.onboarding.OnboardingQuestionsDto

/**
 * The signed-in user's account: sign-in, sign-up, profile edits and onboarding. Results come back
 * through callbacks, each with either a result or an Error. The SSO callbacks of the sign-in calls
 * carry the backend's answer when it names an identity provider (forced or disconnected).
 */
interface UserRepository {
    /**
     * onlyAuthenticate is chosen by the caller. The authenticateWith methods below take the same
     * credentials without that flag.
     */
    fun login(
        email: String,
        password: String,
        onlyAuthenticate: Boolean,
        onBackendResponse: (LoginResponseDto?, Error?) -> Unit,
        onBackendSSOResponse: (LoginResponseDto, Error?) -> Unit
    )

    /**
     * Takes only an email and has no SSO callback, unlike the sign-in calls.
     */
    fun idpDiscovery(email: String, onBackendResponse: (LoginResponseDto?, Error?) -> Unit)

    fun createAccount(
        email: String,
        password: String,
        firstName: String?,
        lastName: String?,
        callback: (LoginResponseDto?, Error?) -> Unit,
        callbackSSO: (LoginResponseDto, Error?) -> Unit
    )

    /**
     * The provider, token and uid come in as plain strings. Like login, this takes
     * onlyAuthenticate and an SSO callback.
     */
    fun omniAuthVerification(
        provider: String,
        token: String,
        uid: String,
        onlyAuthenticate: Boolean,
        callback: (LoginResponseDto?, Error?) -> Unit,
        callbackSSO: (LoginResponseDto, Error?) -> Unit
    )

    fun updateName(firstName: String, lastName: String, callback: (UserResponseDto?, Error?) -> Unit)

    fun updateEmail(email: String, password: String, callback: (UserResponseDto?, Error?) -> Unit)

    fun changePassword(oldPassword: String, newPassword: String, callback: (UserResponseDto?, Error?) -> Unit)

    fun getUser(callback: (UserDto?, Error?) -> Unit)

    /**
     * Takes an explicit session token instead of relying only on the stored session.
     */
    fun getUserFromSSO(sessionToken: String, callback: (UserDto?, Error?) -> Unit)

    fun getOnBoardingQuestions(kind: String, callback: (OnboardingQuestionsDto?, Error?) -> Unit)

    fun fetchTopics(kind: String, callback: (TopicsResponseDto?, Error?) -> Unit)

    /**
     * Sends a kind, an options string and the chosen item ids. The answer is the updated user
     * response.
     */
    fun updateOnBoarding(kind: String, options: String, selectedItems: List<Int>, callback: (UserResponseDto?, Error?) -> Unit)

    /**
     * The same inputs as login, minus the onlyAuthenticate flag.
     */
    fun authenticateWithEmailPassword(
        email: String,
        password: String,
        callback: (LoginResponseDto?, Error?) -> Unit,
        callbackSSO: (LoginResponseDto, Error?) -> Unit
    )

    /**
     * The same inputs as omniAuthVerification, minus the onlyAuthenticate flag.
     */
    fun authenticateWithOmniAuthVerification(
        provider: String,
        token: String,
        uid: String,
        callback: (LoginResponseDto?, Error?) -> Unit,
        callbackSSO: (LoginResponseDto, Error?) -> Unit
    )

    /**
     * The callback gets only an Error, so a null value is the signature's sole sign of success.
     */
    fun deleteUserAccount(callback: (Error?) -> Unit)
}

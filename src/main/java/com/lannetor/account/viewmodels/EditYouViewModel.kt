/*
 * Edits the signed-in user's name, email and password through UserRepository. Each method first
 * posts Loading and then maps the repository callback onto the shared apiResultState. An error
 * wins over a result. If both are null nothing more is posted, so Loading stays the last state.
 * Because all three methods post to the same event, observers cannot tell which call a state
 * belongs to when calls overlap.
 */
package com.lannetor.account.viewmodels

import androidx.lifecycle.ViewModel
import com.lannetor.network.webservice.GenericApiResultState
import com.lannetor.repositories.UserRepository
import com.lannetor.utils.SingleLiveEvent
import com.lannetor.utils.preferences.PreferencesManager

class EditYouViewModel(
    private val userRepo: UserRepository,
    val preferencesManager: PreferencesManager
) : ViewModel() {
    private val apiResultStateLiveData = SingleLiveEvent<GenericApiResultState>()
    val apiResultState: SingleLiveEvent<GenericApiResultState>
        get() = apiResultStateLiveData

    fun editName(firstName: String, lastName: String) {
        apiResultStateLiveData.postValue(GenericApiResultState.Loading)
        userRepo.updateName(firstName, lastName) { result, error ->
            when {
                // The name update forwards only the code and message, while the email and password
                // errors also carry apiCode.
                error != null -> apiResultStateLiveData.postValue(
                    GenericApiResultState.Error(
                        error.code,
                        error.message ?: "Something went wrong. Try again."
                    )
                )
                // Success always carries true plus the response's data field.
                result != null -> apiResultStateLiveData.postValue(
                    GenericApiResultState.Success(
                        true,
                        result.data
                    )
                )
            }
        }
    }

    /**
     * The password is sent along with the new email to the repository.
     */
    fun editEmail(email: String, password: String) {
        apiResultStateLiveData.postValue(GenericApiResultState.Loading)
        userRepo.updateEmail(email, password) { result, error ->
            when {
                error != null -> apiResultStateLiveData.postValue(
                    GenericApiResultState.Error(
                        error.code,
                        error.message ?: "Something went wrong. Try again.",
                        error.apiCode
                    )
                )
                result != null -> apiResultStateLiveData.postValue(
                    GenericApiResultState.Success(
                        true,
                        result.data
                    )
                )
            }
        }
    }

    /**
     * Errors carry apiCode, and a missing message falls back to the same generic text as the other
     * methods.
     */
    fun changePassword(oldPassword: String, newPassword: String) {
        apiResultStateLiveData.postValue(GenericApiResultState.Loading)
        userRepo.changePassword(oldPassword, newPassword) { result, error ->
            when {
                error != null -> apiResultStateLiveData.postValue(
                    GenericApiResultState.Error(
                        error.code,
                        error.message ?: "Something went wrong. Try again.",
                        error.apiCode
                    )
                )
                result != null -> apiResultStateLiveData.postValue(
                    GenericApiResultState.Success(
                        true,
                        result.data
                    )
                )
            }
        }
    }

}

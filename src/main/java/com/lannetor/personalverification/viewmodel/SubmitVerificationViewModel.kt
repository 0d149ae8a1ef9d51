/*
 * Turns one submission into a sequence of states on a single-shot LiveData. Loading is posted
 * before the repository call, then Success(true) or an Error built from the repository's error.
 */
package com.lannetor.personalverification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lannetor.network.webservice.GenericApiResultState
import com.lannetor.repositories.PersonalVerificationRepository
import com.lannetor.utils.SingleLiveEvent

class SubmitVerificationViewModel(
    private val personalVerificationRepository: PersonalVerificationRepository
) : ViewModel() {

    private val apiResultStateLiveData = SingleLiveEvent<GenericApiResultState>()

    /** Loading, then Success or Error, for each submission. */
    val apiResultState: LiveData<GenericApiResultState>
        get() = apiResultStateLiveData

    fun submitData() {
        apiResultStateLiveData.postValue(GenericApiResultState.Loading)
        // postValue is used because the repository can call back off the main thread. A null error
        // message falls back to a fixed text.
        personalVerificationRepository.submitPersonalVerification { error ->
            apiResultStateLiveData.postValue(
                if (error == null) GenericApiResultState.Success(true)
                else GenericApiResultState.Error(error.code, error.message ?: "Something went wrong. Try again.", error.apiCode)
            )
        }
    }
}

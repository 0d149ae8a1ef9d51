/*
 * Fetches a list of topics, lays them out for the screen as GenericButton rows with a DIVIDER
 * string between neighbours, and sends the user's chosen topic ids back. fetchTopics rebuilds
 * result each time and reports Loading, then Success with that list or Error, through
 * apiResultState. updateOnBoarding reports the same states and stores the returned user in
 * PreferencesManager before signalling Success.
 */
package com.lannetor.onboarding.viewmodels

import androidx.lifecycle.ViewModel
import com.lannetor.data.models.bo.account.GenericButton
import com.lannetor.data.models.dto.courses.TopicIncludedDto
import com.lannetor.network.webservice.GenericApiResultState
import com.lannetor.repositories.UserRepository
import com.lannetor.utils.SingleLiveEvent
import com.lannetor.utils.preferences.PreferencesManager

class ChooseTopicsViewModel( private val userRepo: UserRepository,
                                        private val preferencesManager: PreferencesManager
) : ViewModel() {
    companion object {
        const val SPACE = "space"
        const val DIVIDER = "divider"
    }
    private val apiResultStateLiveData = SingleLiveEvent<GenericApiResultState>()
    val apiResultState: SingleLiveEvent<GenericApiResultState>
        get() = apiResultStateLiveData

    val result = mutableListOf<Any>()

    fun fetchTopics(kind: String) {
        apiResultStateLiveData.postValue(GenericApiResultState.Loading)
        // The repository answers through this callback; a null error with a null body posts no
        // further state, so Loading stays the last one.
        userRepo.fetchTopics(kind) { topicsDto, error ->
            if (error == null) {
                topicsDto?.let {
                    prepareTopics(it.data)
                }
            } else {
                apiResultStateLiveData.postValue(GenericApiResultState.Error(error.code, error.message ?: "Something went wrong. Try again."))
            }
        }
    }

    private fun prepareTopics(data: List<TopicIncludedDto>) {
        result.clear()
        // No divider follows the last topic: three topics give button, divider, button, divider,
        // button, which is five entries.
        data.forEachIndexed { index, topicIncludedDto ->
            result.add(GenericButton(
                0,
                topicIncludedDto.id,
                radioButtonTurned = false,
                title = topicIncludedDto.name
            ))
            if (index != data.size - 1) {
                result.add(DIVIDER)
            }
        }
        apiResultStateLiveData.postValue(GenericApiResultState.Success(true, result))
    }

    fun updateOnBoarding(kind: String, options : String, selectedItems: List<Int>) {
        apiResultStateLiveData.postValue(GenericApiResultState.Loading)
        userRepo.updateOnBoarding(kind, options, selectedItems) { topicsDto, error ->
            if (error == null) {
                topicsDto?.let {
                    // The returned user is stored before Success is posted; a null body posts
                    // neither.
                    preferencesManager.saveUser(it.data)
                    apiResultStateLiveData.postValue(GenericApiResultState.Success(true))
                }
            } else {
                apiResultStateLiveData.postValue(GenericApiResultState.Error(error.code, error.message ?: "Something went wrong. Try again."))
            }
        }
    }
}

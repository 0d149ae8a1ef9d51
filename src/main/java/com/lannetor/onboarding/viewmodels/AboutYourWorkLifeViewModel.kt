/*
 * Loads onboarding questions from UserRepository, turns each into a SpinnerOptions entry for the
 * screen and keeps a flat list of every option DTO beside it. getOnboardingQuestions must run
 * first, because it fills result and optionsList. setSelectedOption then edits both lists in place
 * as the user picks answers, disables incompatible questions and pushes the updated list through
 * updateListResultState. getSelectedOptions reads both lists to build the JSON answer payload. The
 * fetch reports its progress and outcome through apiResultState as Loading, Success or Error.
 */
package com.lannetor.onboarding.viewmodels

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.lannetor.data.models.bo.account.SpinnerOption
import com.lannetor.data.models.bo.account.SpinnerOptions
import com.lannetor.data.models.dto.onboarding.OnboardingQuestionsDto
import com.lannetor.network.webservice.GenericApiResultState
import com.lannetor.repositories.UserRepository
import com.lannetor.utils.SingleLiveEvent

class AboutYourWorkLifeViewModel(private val userRepo: UserRepository) : ViewModel() {
    private val apiResultStateLiveData = SingleLiveEvent<GenericApiResultState>()
    val apiResultState: SingleLiveEvent<GenericApiResultState>
        get() = apiResultStateLiveData
    private val updateListLiveData = SingleLiveEvent<List<SpinnerOptions>>()
    val updateListResultState: SingleLiveEvent<List<SpinnerOptions>>
        get() = updateListLiveData

    /**
     * Typed as Any but filled only with SpinnerOptions by prepareQuestionsAndOptions; the casts in
     * setSelectedOption and getSelectedOptions depend on that.
     */
    val result = mutableListOf<Any>()
    /**
     * Options of all questions sit in this one list and are told apart by the questionId stamped
     * on each during preparation.
     */
    val optionsList = mutableListOf<OnboardingQuestionsDto.OnboardingQuestionsDataDto.OptionsDto>()

    fun getOnboardingQuestions(kind : String) {
        apiResultStateLiveData.postValue(GenericApiResultState.Loading)
        userRepo.getOnBoardingQuestions(kind) { onBoardingQuestionsDto, throwable ->
            if (throwable == null) {
                onBoardingQuestionsDto?.let { dto ->
                    prepareQuestionsAndOptions(dto.data)
                }
            } else {
                apiResultStateLiveData.postValue(GenericApiResultState.Error(throwable.code, throwable.message ?: "Something went wrong. Try again."))
            }
        }
    }

    private fun prepareQuestionsAndOptions(data: List<OnboardingQuestionsDto.OnboardingQuestionsDataDto>) {
        result.clear()
        optionsList.clear()

        data.forEach { questionDataDto ->
            val items = mutableListOf<SpinnerOption>()
            if (questionDataDto.options != null) {
                questionDataDto.options.forEachIndexed { index, optionsDto ->
                    items.add(SpinnerOption(optionsDto.text, optionsDto.separated ?: false))
                    // Each question defaults to its first option, so a question the user never
                    // touches still reports an answer.
                    optionsDto.selected = index == 0
                    optionsDto.questionId = questionDataDto.id
                    optionsList.add(optionsDto)
                }
            }
            // A question without options still gets an entry, with an empty item list.
            result.add(SpinnerOptions(questionDataDto.id, questionDataDto.text, items))
        }

        apiResultStateLiveData.postValue(GenericApiResultState.Success(true, result))
    }

    fun setSelectedOption(selected: Pair<String, Int>, questionId: Int) {
        // first disable all the selected options of the same question
        val selectedOption = optionsList.firstOrNull { it.questionId == questionId && it.text == selected.first }
        val selectedItems = optionsList.filter { it.questionId == selectedOption?.questionId }
        selectedItems.forEach { option ->
            option.selected = false
        }

        // enable the newly selected option in list to show in next api call
        optionsList.filter { it.questionId == questionId && it.text == selected.first }.firstOrNull()?.let {
            it.selected = true
        }

        if (selectedOption != null) {
            val spinnerOptionsList = result as MutableList<SpinnerOptions>
            // Disabled flags accumulate: picking an option with incompatible ids only disables
            // more questions, and all of them are re-enabled once an option without any is picked.
            if (selectedOption.incompatible_question_ids.isNotEmpty()) {
                selectedOption.incompatible_question_ids.forEach { qid ->
                    val incompatibleQuestions = spinnerOptionsList.filter { it.spinnerId == qid }
                    incompatibleQuestions.forEach { it.disabled = true }
                }
            } else {
                // re-enable every list item as there are no incompatible_questions
                spinnerOptionsList.forEach { spinnerOptions -> spinnerOptions.disabled = false }
            }
            // now update the result to provide option selection
            spinnerOptionsList.filter { it.spinnerId == selectedOption.questionId }.forEach { it.selected = selected.second }
            updateListResultState.postValue(spinnerOptionsList)
        }
    }

    fun getSelectedOptions(): String {
        val strToReturn = mutableMapOf<Int, List<Int>>()
        (result as MutableList<SpinnerOptions>).filter { !it.disabled }.forEach { spinnerOptions ->
            optionsList.filter {
                // Disabled questions are skipped; for example, question 5 with selected option id
                // 12 yields {"5":[12]}, since Gson writes integer map keys as strings.
                it.selected == true && it.questionId != null && spinnerOptions.spinnerId == it.questionId
            }.forEach { optionsDto ->
                strToReturn[optionsDto.questionId ?: 0] = listOf(optionsDto.id)
            }
        }
        return Gson().toJson(strToReturn)
    }
}

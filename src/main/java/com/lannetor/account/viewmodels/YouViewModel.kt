/*
 * Builds the main account menu as a list posted through metaData. fetchData uses the user saved in
 * preferences when there is one. Otherwise it asks UserRepository, saves the returned user and
 * then posts. The list starts with the UserDto itself, followed by grouped headers, buttons, links
 * and a version row, with plain string markers between them.
 */
package com.lannetor.account.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannetor.R
import com.lannetor.data.models.bo.account.GenericButton
import com.lannetor.data.models.bo.account.YouHeader
import com.lannetor.data.models.bo.account.YouLink
import com.lannetor.data.models.bo.account.YouVersion
import com.lannetor.data.models.dto.account.UserDto
import com.lannetor.repositories.UserRepository
import com.lannetor.utils.preferences.PreferencesManager

class YouViewModel(
    private val userRepo: UserRepository,
    private val preferences: PreferencesManager
) : ViewModel() {

    /**
     * These are the row codes used in createResult; each of the eight is used by exactly one row.
     */
    companion object {
        const val IN_PROGRESS = 1
        const val BOOKMARKED = 2
        const val COMPLETED = 3
        const val LIBRARIES = 4
        const val CERTIFICATES = 5
        const val PERSONAL_INFORMATION = 6
        const val SIGN_OUT = 7
        const val APP_SETTINGS = 8
    }

    private val metaLiveData = MutableLiveData<List<Any?>>()
    val metaData: LiveData<List<Any?>> get() = metaLiveData

    fun fetchData() {
        val user = preferences.getUser()
        // The let block returns Unit from postValue, never null, so run executes only when no user
        // is saved.
        user?.let {
            metaLiveData.postValue(createResult(it))
        } ?: kotlin.run {
            fetchUserFromBackend()
        }
    }

    private fun fetchUserFromBackend() {
        // On an error or a missing user, nothing is saved and nothing is posted. metaData then
        // keeps its previous value, or has no value at all on the first load.
        userRepo.getUser { user, error ->
            if (error == null && user != null) {
                // Saving first means the next fetchData call reads the cached user and skips the
                // network.
                preferences.saveUser(user)
                metaLiveData.postValue(createResult(user))
            }
        }
    }

    private fun createResult(user: UserDto): List<Any> {
        val list = mutableListOf<Any>()
        // The user object is the first element, placed ahead of every header.
        list.add(user)
        list.add(
            YouHeader(
                titleRes = R.string.my_learning
            )
        )
        list.add(
            GenericButton(
                titleRes = R.string.your_learning_choices_in_progress_title,
                what = IN_PROGRESS
            )
        )
        list.add("divider")
        list.add(
            GenericButton(
                titleRes = R.string.your_learning_choices_bookmarked_title,
                what = BOOKMARKED
            )
        )
        list.add("divider")
        list.add(
            GenericButton(
                titleRes = R.string.your_learning_choices_completed_title,
                what = COMPLETED
            )
        )
        list.add("divider")
        list.add(
            GenericButton(
                titleRes = R.string.your_learning_choices_libraries_title,
                what = LIBRARIES
            )
        )

        list.add("space")

        list.add(
            YouHeader(
                titleRes = R.string.fragment_you_settings_label
            )
        )
        list.add(
            GenericButton(
                titleRes = R.string.your_learning_choices_certificates_title,
                what = CERTIFICATES
            )
        )
        list.add("divider")
        // This row alone attaches the user through data.
        list.add(
            GenericButton(
                titleRes = R.string.you_basic_choices_personal_information_title,
                what = PERSONAL_INFORMATION,
                data = user
            )
        )
        list.add("divider")
        list.add(
            GenericButton(
                titleRes = R.string.you_basic_choices_app_settings_title,
                what = APP_SETTINGS
            )
        )

        list.add(
            YouHeader(
                titleRes = R.string.fragment_you_about_label
            )
        )
        // Both the title and the link target are string resource ids, not resolved strings.
        list.add(
            YouLink(
                titleRes = R.string.you_more_choice_help_center,
                linkRes = R.string.help_center
            )
        )
        list.add("divider")
        list.add(
            YouLink(
                titleRes = R.string.you_more_choice_terms,
                linkRes = R.string.terms
            )
        )
        list.add("divider")
        list.add(
            YouLink(
                titleRes = R.string.you_more_choice_privacy_policy,
                linkRes = R.string.privacy_policy
            )
        )
        list.add("divider")
        // The positional arguments mirror the delete-account row that PersonalInformationViewModel
        // builds the same way.
        list.add(
            GenericButton(
                R.string.toolbar_you_menu_sign_out,
                SIGN_OUT,
                null,
                null,
                true,
                false
            )
        )
        list.add(
            YouVersion(version = getVersion())
        )
        return list
    }

    /**
     * Returns a fixed string rather than reading any build information.
     */
    private fun getVersion(): String {
        return "1.0.111"
    }
}

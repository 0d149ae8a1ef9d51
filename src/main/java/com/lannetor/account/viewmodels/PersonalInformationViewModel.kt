/*
 * Builds the row list for a personal-information screen and runs account deletion. createDataList
 * turns a UserDto and the stored personal verification into an ordered mix of headers, buttons, a
 * card, info text and plain string markers, and the screen's list code decides how each type is
 * drawn. deleteUserAccount reports its progress only through apiResultState: first Loading, then
 * one Success or Error once the repository calls back.
 */
package com.lannetor.account.viewmodels

import androidx.lifecycle.ViewModel
import com.lannetor.R
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.account.GenericButton
import com.lannetor.data.models.bo.account.YouCard
import com.lannetor.data.models.bo.account.YouHeader
import com.lannetor.data.models.bo.account.YouInfo
import com.lannetor.data.models.dto.account.UserDto
import com.lannetor.data.models.extensions.prettyPrintName
import com.lannetor.network.webservice.GenericApiResultState
import com.lannetor.repositories.ResourceRepository
import com.lannetor.repositories.UserRepository
import com.lannetor.utils.SingleLiveEvent
import com.lannetor.utils.preferences.PreferencesManager

class PersonalInformationViewModel(
    val preferencesManager: PreferencesManager,
    val resourceRepository: ResourceRepository,
    val sessionHolder: SessionHolder,
    val userRepository: UserRepository
) : ViewModel() {

    val apiResultState = SingleLiveEvent<GenericApiResultState>()

    /**
     * The order of the returned list is the on-screen order. The "divider" and "space" strings are
     * markers placed between the typed rows, which is why the element type is Any.
     */
    fun createDataList(user: UserDto): MutableList<Any> {
        val list = mutableListOf<Any>()
        list.add(
            YouHeader(
                titleRes = R.string.fragment_you_settings_name_label
            )
        )
        list.add(
            GenericButton(
                titleRes = R.string.fragment_you_settings_full_name,
                what = 1,
                value = user.prettyPrintName()
            )
        )
        list.add("divider")

        list.add(
            YouHeader(
                titleRes = R.string.fragment_you_settings_email_password_label
            )
        )

          list.add(
            GenericButton(
                titleRes = R.string.fragment_you_settings_email,
                what = 4,
                value = user.email
            )
        )
        list.add("divider")

        // The password row never reads the user; its value is a fixed mask of ten asterisks.
        list.add(
            GenericButton(
                titleRes = R.string.fragment_you_password,
                what = 5,
                value = "**********"
            )
        )

        list.add("divider")

        list.add("space")

        list.add(
            YouHeader(
                titleRes = R.string.fragment_you_personal_verification_label
            )
        )
        // This can be null when nothing is stored. In that case the card's data is null, while its
        // title and description are still set.
        val personalVerification = preferencesManager.getPersonalVerification()
        list.add(
            YouCard(
                titleRes = R.string.government_id,
                what = 6,
                value = resourceRepository.getString(R.string.personal_verification_description),
                data = personalVerification?.data
            )
        )

        list.add(
            YouHeader(
                titleRes = R.string.manage_account
            )
        )

        // The arguments are positional, so their order must match GenericButton's constructor. 7
        // is this row's code, in the same slot that the named rows fill with what.
        list.add(
            GenericButton(
                R.string.delete_account,
                7,
                null,
                null,
                true,
                false
            )
        )

        list.add(
            "divider"
        )

        list.add(
            YouInfo(
                R.string.delete_account_info
            )
        )

        return list
    }

    fun deleteUserAccount() {
        // Loading is posted before the request starts, so observers can show progress before the
        // repository answers.
        apiResultState.postValue(GenericApiResultState.Loading)

        userRepository.deleteUserAccount { error ->
            if (error == null) {
                apiResultState.postValue(
                    GenericApiResultState.Success(true)
                )
            }
            else {
                // A failure with no message falls back to a fixed English text. The error code is
                // passed through unchanged.
                apiResultState.postValue(
                    GenericApiResultState.Error(
                        error.code,
                        error.message ?: "Something went wrong. Try again."
                    )
                )
            }
        }
    }
}

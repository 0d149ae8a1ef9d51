/*
 * Navigation directions from personal information to four screens. Three of them carry no
 * arguments and use ActionOnlyNavDirections with just the action id. The e-mail edit carries the
 * user in a private data class, which builds its bundle through EditEmailFragmentArgs. The
 * constructor is private, so all directions come from the companion's factories.
 */
package com.lannetor.account.views

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannetor.R
import com.lannetor.data.models.dto.account.UserDto

class PersonalInformationFragmentDirections private constructor() {
  /**
   * The user travels as a Parcelable under "user", the argument EditEmailFragmentArgs reads.
   */
  private data class ActionPersonalInformationFragmentToEditEmailFragment(
    val user: UserDto
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_personalInformationFragment_to_editEmailFragment

    /**
     * EditEmailFragmentArgs packs the user, so the key and format match what the destination
     * reads.
     */
    override fun getArguments(): Bundle = EditEmailFragmentArgs(user).toBundle()
  }

  companion object {
    fun actionPersonalInformationFragmentToEditUserNameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalInformationFragment_to_editUserNameFragment)

    /**
     * The returned directions hold this user for getArguments.
     */
    fun actionPersonalInformationFragmentToEditEmailFragment(user: UserDto): NavDirections =
        ActionPersonalInformationFragmentToEditEmailFragment(user)

    fun actionPersonalInformationFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalInformationFragment_to_changePasswordFragment)

    fun actionPersonalInformationFragmentToConfirmDeleteAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalInformationFragment_to_confirmDeleteAccountFragment)
  }
}

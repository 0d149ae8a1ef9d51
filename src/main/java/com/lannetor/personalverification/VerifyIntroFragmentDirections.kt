/*
 * Builds the argument-free navigation action from the verification intro to ChooseGovIDFragment.
 * Only the companion function can be called.
 */
package com.lannetor.personalverification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannetor.R

class VerifyIntroFragmentDirections private constructor() {
  companion object {
    fun actionVerifyIntroFragmentToChooseGovIDFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_verifyIntroFragment_to_chooseGovIDFragment)
  }
}

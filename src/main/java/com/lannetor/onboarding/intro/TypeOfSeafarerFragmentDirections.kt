/*
 * Builds the navigation action from the seafarer-type screen to the work-life screen, carrying the
 * chosen kind as a string argument.
 */
package com.lannetor.onboarding.intro

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannetor.R

class TypeOfSeafarerFragmentDirections private constructor() {
  /**
   * As a data class, two actions with the same kind are equal.
   */
  private data class ActionTypeOfSeafarerFragmentToAboutYourWorkLifeFragment(
    val kind: String
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_typeOfSeafarerFragment_to_aboutYourWorkLifeFragment

    override fun getArguments(): Bundle {
        // A new bundle on each call, holding kind under the key "kind".
        val result = Bundle()
        result.putString("kind", this@ActionTypeOfSeafarerFragmentToAboutYourWorkLifeFragment
            .kind)
        return result
    }
  }

  companion object {
    fun actionTypeOfSeafarerFragmentToAboutYourWorkLifeFragment(kind: String): NavDirections =
        ActionTypeOfSeafarerFragmentToAboutYourWorkLifeFragment(kind)
  }
}

/*
 * Builds the navigation action from the choose-ID screen to the take-photo screen. It carries one
 * NavigationActions value, stored in a Bundle under the key "action". The private constructor
 * means directions are obtained only through the companion factory.
 */
package com.lannetor.personalverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannetor.R
import java.io.Serializable

class ChooseGovIDFragmentDirections private constructor() {
  private data class ActionChooseGovIDFragmentToTakePhotoFragment(
    val action: NavigationActions
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_chooseGovIDFragment_to_takePhotoFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The storage type is chosen at runtime: Parcelable is tried first, then Serializable,
        // which also covers enums. Any other type throws, but only when the arguments are read,
        // not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(NavigationActions::class.java)) {
          result.putParcelable("action", this.action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationActions::class.java)) {
          result.putSerializable("action", this.action as Serializable)
        } else {
          throw UnsupportedOperationException(NavigationActions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
  }

  companion object {
    fun actionChooseGovIDFragmentToTakePhotoFragment(action: NavigationActions): NavDirections =
        ActionChooseGovIDFragmentToTakePhotoFragment(action)
  }
}

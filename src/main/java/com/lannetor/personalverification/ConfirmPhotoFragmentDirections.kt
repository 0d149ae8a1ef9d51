/*
 * Builds the navigation directions that lead out of the confirm-photo screen. Two routes carry no
 * arguments and use ActionOnlyNavDirections. The route back to photo capture wraps a
 * NavigationActions value in a private data class, which puts it into a Bundle under the key
 * "action" when navigation asks for arguments.
 */
package com.lannetor.personalverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannetor.R
import java.io.Serializable

class ConfirmPhotoFragmentDirections private constructor() {
  private data class ActionConfirmPhotoFragmentToTakePhotoFragment(
    val action: NavigationActions
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_confirmPhotoFragment_to_takePhotoFragment

    @Suppress("CHECKRESULT")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // NavigationActions is an enum, so the Parcelable check fails and the Serializable branch
      // runs. The exception is reached only if the type implements neither interface.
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
    fun actionConfirmPhotoFragmentToTakeSelfieIntroFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_confirmPhotoFragment_to_takeSelfieIntroFragment)

    fun actionConfirmPhotoFragmentToTakePhotoFragment(action: NavigationActions): NavDirections =
        ActionConfirmPhotoFragmentToTakePhotoFragment(action)

    fun actionConfirmPhotoFragmentToSubmitVerificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_confirmPhotoFragment_to_submitVerificationFragment)
  }
}

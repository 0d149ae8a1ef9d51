/*
 * Builds the navigation request from the photo-taking screen to the photo-confirmation screen,
 * passing along the photo's file path and the NavigationActions value. The class cannot be
 * instantiated, so callers use the companion factory. It returns a NavDirections whose action id
 * and argument Bundle the NavController reads.
 */
package com.lannetor.personalverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannetor.R
import java.io.Serializable

class TakePhotoFragmentDirections private constructor() {
    private data class ActionTakePhotoFragmentToConfirmPhotoFragment(val absoluteFilePath: String, val action: NavigationActions) : NavDirections {
        override fun getActionId() = R.id.action_takePhotoFragment_to_confirmPhotoFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The receiving side must read these two keys, "absoluteFilePath" and "action".
                // The action is stored with the same Parcelable-then-Serializable test that
                // TakePhotoFragmentArgs uses.
                result.putString("absoluteFilePath", this.absoluteFilePath)
                if (Parcelable::class.java.isAssignableFrom(NavigationActions::class.java)) {
                    result.putParcelable("action", this.action as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavigationActions::class.java)) {
                    result.putSerializable("action", this.action as Serializable)
                } else {
                    throw UnsupportedOperationException(NavigationActions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
        }
    }

    companion object {
        fun actionTakePhotoFragmentToConfirmPhotoFragment(absoluteFilePath: String, action: NavigationActions): NavDirections = ActionTakePhotoFragmentToConfirmPhotoFragment(absoluteFilePath, action)
    }
}

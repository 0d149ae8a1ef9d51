/*
 * Builds the navigation request from the selfie introduction to the photo screen, holding only a
 * NavigationActions value. The companion factory wraps that value in a private data class. Its
 * getArguments writes the value under "action", the key that TakePhotoFragmentArgs.fromBundle
 * requires. Because it is a data class, equal values give equal directions.
 */
package com.lannetor.personalverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannetor.R
import java.io.Serializable

class TakeSelfieIntroFragmentDirections private constructor() {
    private data class ActionTakeSelfieIntroFragmentToTakePhotoFragment(val action: NavigationActions) : NavDirections {
        override fun getActionId() = R.id.action_takeSelfieIntroFragment_to_takePhotoFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is tried before Serializable. A type implementing neither throws
                // here, when navigating, rather than on the receiving side.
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
        fun actionTakeSelfieIntroFragmentToTakePhotoFragment(action: NavigationActions): NavDirections = ActionTakeSelfieIntroFragmentToTakePhotoFragment(action)
    }
}

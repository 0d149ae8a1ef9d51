/*
 * Carries the confirm-photo screen's two arguments, a photo file path and a NavigationActions
 * value. It converts them to and from either a Bundle or a SavedStateHandle, using the keys
 * "absoluteFilePath" and "action". Writers and readers must agree on those keys so a round trip
 * restores equal args. Both arguments are required and non-null, so reading throws
 * IllegalArgumentException on a missing key or a stored null.
 */
package com.lannetor.personalverification

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ConfirmPhotoFragmentArgs(
  val absoluteFilePath: String,
  val action: NavigationActions
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("absoluteFilePath", this.absoluteFilePath)
    // Parcelable is checked before Serializable, so a type implementing both is stored as a
    // Parcelable.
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

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("absoluteFilePath", this.absoluteFilePath)
    // SavedStateHandle keeps the value as given; the branch only picks the cast and rejects
    // unsupported types.
    if (Parcelable::class.java.isAssignableFrom(NavigationActions::class.java)) {
      result.set("action", this.action as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NavigationActions::class.java)) {
      result.set("action", this.action as Serializable)
    } else {
      throw UnsupportedOperationException(NavigationActions::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConfirmPhotoFragmentArgs {
      // Setting the class loader lets custom Parcelable values be unmarshalled with the app's
      // classes. Without it, reading "action" can fail with ClassNotFoundException.
      bundle.setClassLoader(ConfirmPhotoFragmentArgs::class.java.classLoader)
      val __absoluteFilePath : String?
      if (bundle.containsKey("absoluteFilePath")) {
        __absoluteFilePath = bundle.getString("absoluteFilePath")
        if (__absoluteFilePath == null) {
          throw IllegalArgumentException("Argument \"absoluteFilePath\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"absoluteFilePath\" is missing and does not have an android:defaultValue")
      }
      val __action : NavigationActions?
      if (bundle.containsKey("action")) {
        if (Parcelable::class.java.isAssignableFrom(NavigationActions::class.java) ||
            Serializable::class.java.isAssignableFrom(NavigationActions::class.java)) {
          // The raw value is cast, so a stored value of another type throws ClassCastException
          // rather than IllegalArgumentException.
          __action = bundle.get("action") as NavigationActions?
        } else {
          throw UnsupportedOperationException(NavigationActions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      return ConfirmPhotoFragmentArgs(__absoluteFilePath, __action)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmPhotoFragmentArgs {
      val __absoluteFilePath : String?
      if (savedStateHandle.contains("absoluteFilePath")) {
        // The generic get takes its type from the declared String?; the value is not checked
        // against that type here.
        __absoluteFilePath = savedStateHandle["absoluteFilePath"]
        if (__absoluteFilePath == null) {
          throw IllegalArgumentException("Argument \"absoluteFilePath\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"absoluteFilePath\" is missing and does not have an android:defaultValue")
      }
      val __action : NavigationActions?
      if (savedStateHandle.contains("action")) {
        if (Parcelable::class.java.isAssignableFrom(NavigationActions::class.java) ||
            Serializable::class.java.isAssignableFrom(NavigationActions::class.java)) {
          // As with the path, the type of the stored value is not checked when it is read.
          __action = savedStateHandle["action"]
        } else {
          throw UnsupportedOperationException(NavigationActions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      return ConfirmPhotoFragmentArgs(__absoluteFilePath, __action)
    }
  }
}

/*
 * Carries one required UserDto navigation argument under the key "user" and converts it to and
 * from a Bundle or a SavedStateHandle. The writers choose Parcelable or Serializable storage by
 * checking UserDto's class at runtime. The readers reject a missing key or a null value with
 * IllegalArgumentException.
 */
package com.lannetor.account.views

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lannetor.data.models.dto.account.UserDto
import java.io.Serializable

data class EditEmailFragmentArgs(
  val user: UserDto
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type implementing both is stored as
    // Parcelable; fromBundle must read the same "user" key.
    if (Parcelable::class.java.isAssignableFrom(UserDto::class.java)) {
      result.putParcelable("user", this.user as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserDto::class.java)) {
      result.putSerializable("user", this.user as Serializable)
    } else {
      // The check is on the class, not the instance, so if UserDto implements neither interface
      // every call throws here.
      throw UnsupportedOperationException(UserDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same branch order and key as toBundle, for callers that read arguments from a
   * SavedStateHandle instead of a Bundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UserDto::class.java)) {
      result.set("user", this.user as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserDto::class.java)) {
      result.set("user", this.user as Serializable)
    } else {
      throw UnsupportedOperationException(UserDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditEmailFragmentArgs {
      // Gives the bundle this app's class loader so it can unmarshal UserDto when the value is
      // read.
      bundle.setClassLoader(EditEmailFragmentArgs::class.java.classLoader)
      val __user : UserDto?
      if (bundle.containsKey("user")) {
        if (Parcelable::class.java.isAssignableFrom(UserDto::class.java) ||
            Serializable::class.java.isAssignableFrom(UserDto::class.java)) {
          // Reads through the untyped get and casts, so a stored value of another type fails here
          // with ClassCastException.
          __user = bundle.get("user") as UserDto?
        } else {
          throw UnsupportedOperationException(UserDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key mapped to null is rejected just like a missing key, only with a different
        // message.
        if (__user == null) {
          throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      return EditEmailFragmentArgs(__user)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditEmailFragmentArgs {
      val __user : UserDto?
      if (savedStateHandle.contains("user")) {
        if (Parcelable::class.java.isAssignableFrom(UserDto::class.java) ||
            Serializable::class.java.isAssignableFrom(UserDto::class.java)) {
          // The value's type comes from the declared type of __user, so no explicit cast is
          // written here.
          __user = savedStateHandle["user"]
        } else {
          throw UnsupportedOperationException(UserDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__user == null) {
          throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      return EditEmailFragmentArgs(__user)
    }
  }
}

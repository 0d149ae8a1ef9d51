/*
 * Carries one required navigation argument, a NavigationActions value under the key "action", into
 * and out of a Bundle or a SavedStateHandle. The writers (toBundle, toSavedStateHandle) and the
 * readers (fromBundle, fromSavedStateHandle) use the same key and the same type test. If the type
 * is neither Parcelable nor Serializable, every method throws UnsupportedOperationException. The
 * readers reject a missing key and a null value with IllegalArgumentException, so a built instance
 * always holds a non-null action.
 */
package com.lannetor.personalverification

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class TakePhotoFragmentArgs(val action: NavigationActions) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The storage form is chosen by testing the NavigationActions class, not the runtime
        // value. For example, a type that implements Serializable but not Parcelable skips this
        // branch and is stored with putSerializable under the same key.
        if (Parcelable::class.java.isAssignableFrom(NavigationActions::class.java)) {
            result.putParcelable("action", this.action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationActions::class.java)) {
            result.putSerializable("action", this.action as Serializable)
        } else {
            throw UnsupportedOperationException(NavigationActions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NavigationActions::class.java)) {
            // This uses the same Parcelable-then-Serializable order as toBundle, so both writers
            // store the value in the same form.
            result.set("action", this.action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationActions::class.java)) {
            result.set("action", this.action as Serializable)
        } else {
            throw UnsupportedOperationException(NavigationActions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TakePhotoFragmentArgs {
            // The class loader is set before reading so that a parceled value is unpacked with
            // this class's loader.
            bundle.classLoader = TakePhotoFragmentArgs::class.java.classLoader
            if (bundle.containsKey("action")) {
                if (!Parcelable::class.java.isAssignableFrom(NavigationActions::class.java) && !Serializable::class.java.isAssignableFrom(NavigationActions::class.java)) {
                    throw UnsupportedOperationException(NavigationActions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A value of another type stored under "action" fails this cast with
                    // ClassCastException and never reaches the null check.
                    val action = bundle["action"] as NavigationActions?
                    if (action == null) {
                        throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
                    } else {
                        return TakePhotoFragmentArgs(action)
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TakePhotoFragmentArgs {
            // Unlike fromBundle, no class loader is set here. The key check comes first, so a
            // missing key and a stored null produce different error messages.
            if (savedStateHandle.contains("action")) {
                if (!Parcelable::class.java.isAssignableFrom(NavigationActions::class.java) && !Serializable::class.java.isAssignableFrom(NavigationActions::class.java)) {
                    throw UnsupportedOperationException(NavigationActions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    val action = savedStateHandle.get<NavigationActions>("action")
                    if (action == null) {
                        throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value")
                    } else {
                        return TakePhotoFragmentArgs(action)
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

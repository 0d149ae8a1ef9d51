/*
 * Moves the one required StepLocation argument, stored under the key "location", between this
 * object and either a navigation Bundle or a SavedStateHandle. Writers choose Parcelable before
 * Serializable by testing the declared class and throw if neither fits. Readers accept either
 * kind, then reject a missing key or a null value with IllegalArgumentException, so a built
 * instance always holds a location.
 */
package com.lannetor.course.views

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lannetor.data.models.StepLocation
import java.io.Serializable

/**
 * Data-class equality and copy rest on the single location field.
 */
data class EnrollCourseFragmentArgs(
    val location: StepLocation
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch depends only on StepLocation's declared type, so it is fixed for every call;
        // if the class implements both interfaces, the Parcelable path wins.
        if (Parcelable::class.java.isAssignableFrom(StepLocation::class.java)) {
            result.putParcelable("location", this.location as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StepLocation::class.java)) {
            result.putSerializable("location", this.location as Serializable)
        } else {
            throw UnsupportedOperationException(StepLocation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle's key and branch order so that fromSavedStateHandle reads back the same
     * entry.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(StepLocation::class.java)) {
            result.set("location", this.location as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StepLocation::class.java)) {
            result.set("location", this.location as Serializable)
        } else {
            throw UnsupportedOperationException(StepLocation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnrollCourseFragmentArgs {
            // Setting the class loader before the lookup lets a bundle restored from a parcel find
            // the app's StepLocation class.
            bundle.setClassLoader(EnrollCourseFragmentArgs::class.java.classLoader)
            val __location : StepLocation?
            if (bundle.containsKey("location")) {
                if (Parcelable::class.java.isAssignableFrom(StepLocation::class.java) ||
                    Serializable::class.java.isAssignableFrom(StepLocation::class.java)) {
                    // A stored value of another type makes this cast throw ClassCastException
                    // instead of the argument errors below.
                    __location = bundle.get("location") as StepLocation?
                } else {
                    throw UnsupportedOperationException(StepLocation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Present-but-null and absent keys raise different messages, so a caller can tell
                // an explicit null from a missing argument.
                if (__location == null) {
                    throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
            }
            return EnrollCourseFragmentArgs(__location)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnrollCourseFragmentArgs {
            val __location : StepLocation?
            if (savedStateHandle.contains("location")) {
                if (Parcelable::class.java.isAssignableFrom(StepLocation::class.java) ||
                    Serializable::class.java.isAssignableFrom(StepLocation::class.java)) {
                    __location = savedStateHandle.get<StepLocation?>("location")
                } else {
                    throw UnsupportedOperationException(StepLocation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__location == null) {
                    throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
            }
            return EnrollCourseFragmentArgs(__location)
        }
    }
}

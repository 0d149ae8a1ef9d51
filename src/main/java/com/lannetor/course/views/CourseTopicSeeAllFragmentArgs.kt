/*
 * Moves the one required SeeAllCategoryHeader argument, stored under the key "category", between
 * this object and either a navigation Bundle or a SavedStateHandle, in both directions. When
 * writing, the header's declared class is checked at runtime: Parcelable is tried first, then
 * Serializable, and if it is neither the method throws. When reading, either kind is accepted and
 * cast back to the header type. Both readers insist that the key is present and holds a non-null
 * value, so an instance always carries a header.
 */
package com.lannetor.course.views

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lannetor.data.models.bo.SeeAllCategoryHeader
import java.io.Serializable

/**
 * Being a data class with one field, two instances are equal exactly when their headers are equal,
 * and copy swaps only the header.
 */
data class CourseTopicSeeAllFragmentArgs(
    val category: SeeAllCategoryHeader
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test looks at the declared class, not the runtime instance, so every call takes the
        // same branch; a class that is both Parcelable and Serializable is always written as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SeeAllCategoryHeader::class.java)) {
            result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SeeAllCategoryHeader::class.java)) {
            result.putSerializable("category", this.category as Serializable)
        } else {
            // Throwing here means a caller never receives a bundle that lacks the required key,
            // which fromBundle would reject anyway.
            throw UnsupportedOperationException(SeeAllCategoryHeader::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and the same branch order as toBundle, so fromSavedStateHandle can read
     * back what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SeeAllCategoryHeader::class.java)) {
            result.set("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SeeAllCategoryHeader::class.java)) {
            result.set("category", this.category as Serializable)
        } else {
            throw UnsupportedOperationException(SeeAllCategoryHeader::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CourseTopicSeeAllFragmentArgs {
            // The loader is set before any read so that a bundle restored from a parcel can
            // unmarshal the app's own header class.
            bundle.setClassLoader(CourseTopicSeeAllFragmentArgs::class.java.classLoader)
            val __category : SeeAllCategoryHeader?
            if (bundle.containsKey("category")) {
                if (Parcelable::class.java.isAssignableFrom(SeeAllCategoryHeader::class.java) ||
                    Serializable::class.java.isAssignableFrom(SeeAllCategoryHeader::class.java)) {
                    // A value of some other type under the key fails this cast with
                    // ClassCastException, not with the IllegalArgumentException used below.
                    __category = bundle.get("category") as SeeAllCategoryHeader?
                } else {
                    throw UnsupportedOperationException(SeeAllCategoryHeader::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is reported separately from a missing
                // key, with its own message.
                if (__category == null) {
                    throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            return CourseTopicSeeAllFragmentArgs(__category)
        }

        /**
         * Applies fromBundle's presence, type and null checks but skips the class loader step,
         * reading through the handle's contains and get.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CourseTopicSeeAllFragmentArgs {
            val __category : SeeAllCategoryHeader?
            if (savedStateHandle.contains("category")) {
                if (Parcelable::class.java.isAssignableFrom(SeeAllCategoryHeader::class.java) ||
                    Serializable::class.java.isAssignableFrom(SeeAllCategoryHeader::class.java)) {
                    __category = savedStateHandle.get<SeeAllCategoryHeader?>("category")
                } else {
                    throw UnsupportedOperationException(SeeAllCategoryHeader::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__category == null) {
                    throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            return CourseTopicSeeAllFragmentArgs(__category)
        }
    }
}

/*
 * Carries the explore-profile screen's two navigation arguments, a profile id and a profile type
 * string, and converts them to and from a Bundle or a SavedStateHandle. Each writer and its
 * matching reader use the same keys, "profileId" and "profileType", so a value written by one is
 * read back by the other. Both readers need both keys and reject a null type by throwing
 * IllegalArgumentException rather than returning partial arguments.
 */
package com.lannetor.profile.view

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * profileType is a plain string, and nothing in this class checks its value against ProfileType.
 */
data class ExploreProfileFragmentArgs(
    val profileId: Int,
    val profileType: String
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putInt("profileId", this@ExploreProfileFragmentArgs.profileId)
        putString("profileType", this@ExploreProfileFragmentArgs.profileType)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
            it["profileId"] = this@ExploreProfileFragmentArgs.profileId
            it["profileType"] = this@ExploreProfileFragmentArgs.profileType
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExploreProfileFragmentArgs {
                // Sets the class loader the bundle uses to unparcel its contents, before any key
                // is read.
                bundle.setClassLoader(ExploreProfileFragmentArgs::class.java.classLoader)
                val __profileId: Int
                // A missing Int reads as 0 from a Bundle, so the key is checked first to tell a
                // missing id from a real 0.
                if (bundle.containsKey("profileId")) {
                    __profileId = bundle.getInt("profileId")
                } else {
                    throw IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue")
                }
                val __profileType : String?
                if (bundle.containsKey("profileType")) {
                    __profileType = bundle.getString("profileType")
                    // getString also returns null for a key stored with a null value, which the
                    // non-null property cannot hold.
                    if (__profileType == null) {
                        throw IllegalArgumentException("Argument \"profileType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"profileType\" is missing and does not have an android:defaultValue")
                }
                return ExploreProfileFragmentArgs(__profileId, __profileType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExploreProfileFragmentArgs {
                val __profileId : Int?
                if (savedStateHandle.contains("profileId")) {
                    __profileId = savedStateHandle["profileId"]
                    // Unlike a Bundle, the handle can store null under a key, so both a missing
                    // key and a null value are rejected.
                    if (__profileId == null) {
                        throw IllegalArgumentException("Argument \"profileId\" of type integer does not support null values")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue")
                }
                val __profileType : String?
                if (savedStateHandle.contains("profileType")) {
                    __profileType = savedStateHandle["profileType"]
                    if (__profileType == null) {
                        throw IllegalArgumentException("Argument \"profileType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"profileType\" is missing and does not have an android:defaultValue")
                }
                return ExploreProfileFragmentArgs(__profileId, __profileType)
        }
    }
}

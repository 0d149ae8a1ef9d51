/*
 * Holds the four navigation arguments of the course fragment, each with a default, and converts
 * them to and from a Bundle and a SavedStateHandle. All four converters use the same key strings.
 * The two readers fill in the constructor defaults for missing keys, so a round trip through
 * either form returns equal args. A key that is present but holds null is rejected instead of
 * being replaced by a default.
 */
package com.lannetor.course.views

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * These defaults must match the fallbacks in fromBundle and fromSavedStateHandle, so that a
 * missing key and a default-constructed argument agree.
 */
data class CourseFragmentArgs(
  val courseId: Int = 0,
  val courseStepId: Int = 0,
  val courseSlug: String = "",
  val showNavbar: Boolean = true
) : NavArgs {
  /**
   * Every field is always written, so fromBundle never needs its defaults for a bundle made here.
   * For example, CourseFragmentArgs(courseId = 5) gives courseId=5, courseStepId=0, courseSlug=""
   * and showNavbar=true.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("courseId", this.courseId)
    result.putInt("courseStepId", this.courseStepId)
    result.putString("courseSlug", this.courseSlug)
    result.putBoolean("showNavbar", this.showNavbar)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("courseId", this.courseId)
    result.set("courseStepId", this.courseStepId)
    result.set("courseSlug", this.courseSlug)
    result.set("showNavbar", this.showNavbar)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CourseFragmentArgs {
      bundle.classLoader = CourseFragmentArgs::class.java.classLoader
      val __courseId : Int
      // getInt already returns 0 for a missing key, so the branch only spells out the default
      // explicitly.
      if (bundle.containsKey("courseId")) {
        __courseId = bundle.getInt("courseId")
      } else {
        __courseId = 0
      }
      val __courseStepId : Int
      if (bundle.containsKey("courseStepId")) {
        __courseStepId = bundle.getInt("courseStepId")
      } else {
        __courseStepId = 0
      }
      val __courseSlug : String?
      if (bundle.containsKey("courseSlug")) {
        // A stored null slug throws, while a missing slug falls back to "". The two cases are kept
        // apart so that a null never reaches the non-null field.
        __courseSlug = bundle.getString("courseSlug")
        if (__courseSlug == null) {
          throw IllegalArgumentException("Argument \"courseSlug\" is marked as non-null but was passed a null value.")
        }
      } else {
        __courseSlug = ""
      }
      val __showNavbar : Boolean
      // This check matters here: getBoolean returns false for a missing key, but the default is
      // true, so without the check an absent key would hide the navbar.
      if (bundle.containsKey("showNavbar")) {
        __showNavbar = bundle.getBoolean("showNavbar")
      } else {
        __showNavbar = true
      }
      return CourseFragmentArgs(__courseId, __courseStepId, __courseSlug, __showNavbar)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CourseFragmentArgs {
      val __courseId : Int?
      if (savedStateHandle.contains("courseId")) {
        __courseId = savedStateHandle["courseId"]
        if (__courseId == null) {
          throw IllegalArgumentException("Argument \"courseId\" of type integer does not support null values")
        }
      } else {
        __courseId = 0
      }
      val __courseStepId : Int?
      if (savedStateHandle.contains("courseStepId")) {
        __courseStepId = savedStateHandle["courseStepId"]
        if (__courseStepId == null) {
          throw IllegalArgumentException("Argument \"courseStepId\" of type integer does not support null values")
        }
      } else {
        __courseStepId = 0
      }
      val __courseSlug : String?
      if (savedStateHandle.contains("courseSlug")) {
        __courseSlug = savedStateHandle["courseSlug"]
        if (__courseSlug == null) {
          throw IllegalArgumentException("Argument \"courseSlug\" is marked as non-null but was passed a null value")
        }
      } else {
        __courseSlug = ""
      }
      val __showNavbar : Boolean?
      if (savedStateHandle.contains("showNavbar")) {
        __showNavbar = savedStateHandle["showNavbar"]
        if (__showNavbar == null) {
          throw IllegalArgumentException("Argument \"showNavbar\" of type boolean does not support null values")
        }
      } else {
        __showNavbar = true
      }
      // Each value has been checked for null or defaulted by this point, so the non-null
      // constructor parameters are satisfied.
      return CourseFragmentArgs(__courseId, __courseStepId, __courseSlug, __showNavbar)
    }
  }
}

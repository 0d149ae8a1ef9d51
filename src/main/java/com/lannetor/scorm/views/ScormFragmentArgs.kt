/*
 * Carries the single required integer courseId for the SCORM screen and converts it to and from a
 * Bundle or a SavedStateHandle under the same "courseId" key. Both sides must use that exact key.
 * The factory methods throw IllegalArgumentException instead of falling back to a default when the
 * key is absent.
 */
package com.lannetor.scorm.views

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ScormFragmentArgs(
  val courseId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("courseId", this.courseId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("courseId", this.courseId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScormFragmentArgs {
      // Points the bundle's class loader at this class's loader before any value is read.
      bundle.classLoader = ScormFragmentArgs::class.java.classLoader
      val __courseId : Int
      if (bundle.containsKey("courseId")) {
        __courseId = bundle.getInt("courseId")
      } else {
        throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
      }
      return ScormFragmentArgs(__courseId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ScormFragmentArgs {
      val __courseId : Int?
      if (savedStateHandle.contains("courseId")) {
        // A SavedStateHandle can hold an explicit null under the key, so the key being present is
        // not enough and null is rejected next.
        __courseId = savedStateHandle["courseId"]
        if (__courseId == null) {
          throw IllegalArgumentException("Argument \"courseId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
      }
      return ScormFragmentArgs(__courseId)
    }
  }
}

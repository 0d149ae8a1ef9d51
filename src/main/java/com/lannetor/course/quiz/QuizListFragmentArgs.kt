/*
 * Carries the five arguments of the quiz list screen and converts them to and from a Bundle or a
 * SavedStateHandle, using each property name as its key. The writers, toBundle and
 * toSavedStateHandle, check at run time whether QuizStep and StepLocation implement Parcelable or
 * Serializable, and they throw UnsupportedOperationException if a class implements neither. The
 * readers, fromBundle and fromSavedStateHandle, require all five keys, even for nullable values,
 * and throw IllegalArgumentException for a missing key or a null step. Whenever a writer returns,
 * its output holds every key the matching reader checks for.
 */
package com.lannetor.course.quiz

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lannetor.data.models.StepLocation
import com.lannetor.data.models.bo.courses.lessons.steps.QuizStep
import java.io.Serializable

/**
 * step is the only reference argument that must be non-null. thumbnail, nextStep and previousStep
 * may be null, but their keys must still exist when the arguments are read back.
 */
data class QuizListFragmentArgs(
    val step: QuizStep,
    val startTimeMs: Long,
    val thumbnail: String?,
    val nextStep: StepLocation?,
    val previousStep: StepLocation?,
) : NavArgs {
    /**
     * Builds a new Bundle on each call and writes keys in declaration order. The QuizStep check
     * runs first, so an unsupported QuizStep throws before any other key is written.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a class implementing both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(QuizStep::class.java)) {
            result.putParcelable("step", this.step as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuizStep::class.java)) {
            result.putSerializable("step", this.step as Serializable)
        } else {
            throw UnsupportedOperationException(QuizStep::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored as a primitive long, which fromBundle reads back with getLong after a containsKey
        // check.
        result.putLong("startTimeMs", this.startTimeMs)
        // A null thumbnail is still written, which creates the key that fromBundle requires.
        result.putString("thumbnail", this.thumbnail)
        if (Parcelable::class.java.isAssignableFrom(StepLocation::class.java)) {
            // A null nextStep is stored as a null entry under its key rather than skipped, so the
            // key still exists on read.
            result.putParcelable("nextStep", this.nextStep as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StepLocation::class.java)) {
            result.putSerializable("nextStep", this.nextStep as Serializable?)
        } else {
            throw UnsupportedOperationException(StepLocation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(StepLocation::class.java)) {
            result.putParcelable("previousStep", this.previousStep as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StepLocation::class.java)) {
            result.putSerializable("previousStep", this.previousStep as Serializable?)
        } else {
            throw UnsupportedOperationException(StepLocation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle key for key and in the same order, but stores the values in a new
     * SavedStateHandle for fromSavedStateHandle to read.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(QuizStep::class.java)) {
            result.set("step", this.step as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuizStep::class.java)) {
            result.set("step", this.step as Serializable)
        } else {
            throw UnsupportedOperationException(QuizStep::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored as a boxed Long, which fromSavedStateHandle reads with get<Long> and rejects if
        // null.
        result.set("startTimeMs", this.startTimeMs)
        // Setting a null value still registers the key, so contains("thumbnail") is true when the
        // handle is read.
        result.set("thumbnail", this.thumbnail)
        if (Parcelable::class.java.isAssignableFrom(StepLocation::class.java)) {
            result.set("nextStep", this.nextStep as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StepLocation::class.java)) {
            result.set("nextStep", this.nextStep as Serializable?)
        } else {
            throw UnsupportedOperationException(StepLocation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(StepLocation::class.java)) {
            result.set("previousStep", this.previousStep as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StepLocation::class.java)) {
            result.set("previousStep", this.previousStep as Serializable?)
        } else {
            throw UnsupportedOperationException(StepLocation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        /**
         * Checks keys in the order step, startTimeMs, thumbnail, nextStep, previousStep, so the
         * first failing key decides the exception. Example: a bundle holding only startTimeMs
         * fails on step with the missing-argument message.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizListFragmentArgs {
            // Uses this class's class loader so that QuizStep and StepLocation values can be
            // resolved when the Bundle is unparcelled.
            bundle.classLoader = QuizListFragmentArgs::class.java.classLoader
            val __step : QuizStep?
            if (bundle.containsKey("step")) {
                if (Parcelable::class.java.isAssignableFrom(QuizStep::class.java) ||
                        (Serializable::class.java.isAssignableFrom(QuizStep::class.java))) {
                    // The value is fetched untyped and then cast, so an object of another class
                    // under this key throws ClassCastException, not IllegalArgumentException.
                    __step = bundle.get("step") as QuizStep?
                } else {
                    throw UnsupportedOperationException(QuizStep::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but null is rejected separately from a missing key,
                // because the constructor takes a non-null step.
                if (__step == null) {
                    throw IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"step\" is missing and does not have an android:defaultValue")
            }
            val __startTimeMs : Long
            // getLong returns 0 for an absent key, so presence is checked first to tell a real 0
            // from a missing value.
            if (bundle.containsKey("startTimeMs")) {
                __startTimeMs = bundle.getLong("startTimeMs")
            } else {
                throw IllegalArgumentException("Required argument \"startTimeMs\" is missing and does not have an android:defaultValue")
            }
            val __thumbnail : String?
            if (bundle.containsKey("thumbnail")) {
                // Null is accepted here; only a missing key is an error.
                __thumbnail = bundle.getString("thumbnail")
            } else {
                throw IllegalArgumentException("Required argument \"thumbnail\" is missing and does not have an android:defaultValue")
            }
            val __nextStep : StepLocation?
            if (bundle.containsKey("nextStep")) {
                if (Parcelable::class.java.isAssignableFrom(StepLocation::class.java) ||
                        (Serializable::class.java.isAssignableFrom(StepLocation::class.java))) {
                    // The cast is to StepLocation?, so a null entry, as toBundle writes for a null
                    // nextStep, comes through as null.
                    __nextStep = bundle.get("nextStep") as StepLocation?
                } else {
                    throw UnsupportedOperationException(StepLocation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nextStep\" is missing and does not have an android:defaultValue")
            }
            val __previousStep : StepLocation?
            if (bundle.containsKey("previousStep")) {
                if (Parcelable::class.java.isAssignableFrom(StepLocation::class.java) ||
                        (Serializable::class.java.isAssignableFrom(StepLocation::class.java))) {
                    __previousStep = bundle.get("previousStep") as StepLocation?
                } else {
                    throw UnsupportedOperationException(StepLocation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"previousStep\" is missing and does not have an android:defaultValue")
            }
            // step is smart-cast to non-null by the null check above, and all five values have
            // passed their checks.
            return QuizListFragmentArgs(__step, __startTimeMs, __thumbnail, __nextStep,
                    __previousStep)
        }

        /**
         * Applies the same checks in the same order as fromBundle, but reads from a
         * SavedStateHandle with typed get calls and no class loader setup.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                QuizListFragmentArgs {
            val __step : QuizStep?
            if (savedStateHandle.contains("step")) {
                if (Parcelable::class.java.isAssignableFrom(QuizStep::class.java) ||
                        (Serializable::class.java.isAssignableFrom(QuizStep::class.java))) {
                    __step = savedStateHandle.get<QuizStep?>("step")
                } else {
                    throw UnsupportedOperationException(QuizStep::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__step == null) {
                    throw IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"step\" is missing and does not have an android:defaultValue")
            }
            // Declared nullable because SavedStateHandle.get can return null, whereas
            // Bundle.getLong returns a primitive.
            val __startTimeMs : Long?
            if (savedStateHandle.contains("startTimeMs")) {
                __startTimeMs = savedStateHandle.get<Long>("startTimeMs")
                // A present but null startTimeMs is rejected here, before it can reach the
                // non-null Long constructor parameter.
                if (__startTimeMs == null) {
                    throw IllegalArgumentException("Argument \"startTimeMs\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startTimeMs\" is missing and does not have an android:defaultValue")
            }
            val __thumbnail : String?
            if (savedStateHandle.contains("thumbnail")) {
                __thumbnail = savedStateHandle.get<String?>("thumbnail")
            } else {
                throw IllegalArgumentException("Required argument \"thumbnail\" is missing and does not have an android:defaultValue")
            }
            val __nextStep : StepLocation?
            if (savedStateHandle.contains("nextStep")) {
                if (Parcelable::class.java.isAssignableFrom(StepLocation::class.java) ||
                        (Serializable::class.java.isAssignableFrom(StepLocation::class.java))) {
                    // A null entry stored by toSavedStateHandle for a null nextStep comes back as
                    // null and is accepted.
                    __nextStep = savedStateHandle.get<StepLocation?>("nextStep")
                } else {
                    throw UnsupportedOperationException(StepLocation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nextStep\" is missing and does not have an android:defaultValue")
            }
            val __previousStep : StepLocation?
            if (savedStateHandle.contains("previousStep")) {
                if (Parcelable::class.java.isAssignableFrom(StepLocation::class.java) ||
                        (Serializable::class.java.isAssignableFrom(StepLocation::class.java))) {
                    __previousStep = savedStateHandle.get<StepLocation?>("previousStep")
                } else {
                    throw UnsupportedOperationException(StepLocation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"previousStep\" is missing and does not have an android:defaultValue")
            }
            return QuizListFragmentArgs(__step, __startTimeMs, __thumbnail, __nextStep,
                    __previousStep)
        }
    }
}

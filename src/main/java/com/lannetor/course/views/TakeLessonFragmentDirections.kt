/*
 * Defines the navigation actions that leave the lesson-taking screen: to itself, to the quiz list,
 * and to the image viewer. Each companion factory method wraps its arguments in a private data
 * class that implements NavDirections. When navigation runs, it asks that object for its action id
 * and for a Bundle holding the arguments under fixed string keys. Because the actions are data
 * classes, two actions with equal arguments are equal.
 */
package com.lannetor.course.views

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannetor.R
import com.lannetor.data.models.StepLocation
import com.lannetor.data.models.bo.courses.lessons.steps.QuizStep
import java.io.Serializable

/**
 * The private constructor means the class is only used through its companion factories.
 */
class TakeLessonFragmentDirections private constructor() {
  companion object {
    /**
     * Called with no arguments, this yields a bundle holding a null location and isStepDone false.
     */
    fun actionTakeLessonFragmentSelf(
      location: StepLocation? = null,
      isStepDone: Boolean = false
    ): NavDirections = ActionTakeLessonFragmentSelf(location, isStepDone)

    /**
     * All five values are required, but the nullable ones are still written under their keys as
     * null.
     */
    fun actionTakeLessonFragmentToQuizListFragment(
      step: QuizStep,
      startTimeMs: Long,
      thumbnail: String?,
      nextStep: StepLocation?,
      previousStep: StepLocation?
    ): NavDirections = ActionTakeLessonFragmentToQuizListFragment(step,
        startTimeMs, thumbnail, nextStep, previousStep)

    fun actionTakeLessonFragmentToImageViewerFragment(url: String = ""): NavDirections =
        ActionTakeLessonFragmentToImageViewerFragment(url)
  }

  /**
   * The defaults repeat the factory's defaults, so both entry points give the same action.
   */
  private data class ActionTakeLessonFragmentSelf(
    val location: StepLocation? = null,
    val isStepDone: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_takeLessonFragment_self

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The test looks at the declared class, not the value, so a null location is written as a
      // null Parcelable. If StepLocation is neither Parcelable nor Serializable, no "location"
      // entry is written, but "isStepDone" still is.
      if (Parcelable::class.java.isAssignableFrom(StepLocation::class.java)) {
        result.putParcelable("location", this.location as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(StepLocation::class.java)) {
        result.putSerializable("location", this.location as Serializable?)
      }
      result.putBoolean("isStepDone", this.isStepDone)
      return result
    }
  }

  private data class ActionTakeLessonFragmentToQuizListFragment(
    val step: QuizStep,
    val startTimeMs: Long,
    val thumbnail: String?,
    val nextStep: StepLocation?,
    val previousStep: StepLocation?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_takeLessonFragment_to_quizListFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The cast has no `?` because step is non-null. If QuizStep fits neither branch, building
      // the bundle throws and the navigation does not happen.
      if (Parcelable::class.java.isAssignableFrom(QuizStep::class.java)) {
        result.putParcelable("step", this.step as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(QuizStep::class.java)) {
        result.putSerializable("step", this.step as Serializable)
      } else {
        throw UnsupportedOperationException(QuizStep::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putLong("startTimeMs", this.startTimeMs)
      // A null thumbnail is stored as a null string, not left out.
      result.putString("thumbnail", this.thumbnail)
      // nextStep and previousStep each repeat the same class test under their own key, and either
      // may be written as null.
      if (Parcelable::class.java.isAssignableFrom(StepLocation::class.java)) {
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
  }

  private data class ActionTakeLessonFragmentToImageViewerFragment(
    val url: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_takeLessonFragment_to_imageViewerFragment

    /**
     * The url is passed through unchanged under the "url" key.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("url", this.url)
      return result
    }
  }
}

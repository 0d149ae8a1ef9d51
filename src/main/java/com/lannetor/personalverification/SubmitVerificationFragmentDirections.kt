/*
 * Builds the navigation directions that lead out of the submit-verification screen. Only the
 * course route carries an argument, an Int put into the Bundle under "courseId"; the other routes
 * are plain action ids.
 */
package com.lannetor.personalverification

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannetor.R

class SubmitVerificationFragmentDirections private constructor() {
  private data class ActionDoneVerificationToCourse(
    val courseId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_done_verification_to_course

    @Suppress("CHECKRESULT")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // courseId is stored as given, so any Int, including zero, passes through unchanged.
      result.putInt("courseId", this.courseId)
      return result
    }
  }

  companion object {
    fun actionDoneVerificationToPersonalInformation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_done_verification_to_personal_information)

    fun actionDoneVerificationCertificates(): NavDirections =
        ActionOnlyNavDirections(R.id.action_done_verification_certificates)

    fun actionDoneVerificationToCourse(courseId: Int): NavDirections =
        ActionDoneVerificationToCourse(courseId)

    fun actionPopUpToHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pop_up_to_home)
  }
}

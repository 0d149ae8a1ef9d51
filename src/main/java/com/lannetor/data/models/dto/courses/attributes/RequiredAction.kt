/*
 * Lists the actions a course completion may still require, each mapped from a JSON string by Gson
 * and carrying two Android string resource ids for the title and description shown to the user.
 */
package com.lannetor.data.models.dto.courses.attributes

import com.google.gson.annotations.SerializedName
import com.lannetor.R
import com.lannetor.data.models.bo.courses.CourseCompletion

enum class RequiredAction(val titleId: Int, val descriptionId: Int) {

    @SerializedName("payment_needed")
    PAYMENT_NEEDED(
        R.string.course_complete_title_payment_needed,
        R.string.course_complete_description_payment_needed
    ),

    @SerializedName("personal_verification_missing")
    PERSONAL_VERIFICATION_MISSING(
        R.string.course_complete_title_personal_verification_missing,
        R.string.course_complete_description_personal_verification_missing
    ),

    /**
     * Both pending states reuse the default title and description.
     */
    @SerializedName("personal_verification_pending")
    PERSONAL_VERIFICATION_PENDING(
        R.string.course_complete_title_default,
        R.string.course_complete_description_default
    ),

    @SerializedName("webcam_correction_pending")
    WEBCAM_CORRECTION_PENDING(
        R.string.course_complete_title_default,
        R.string.course_complete_description_default
    ),

    /**
     * Uses the same resource for both title and description.
     */
    @SerializedName("generating_certificate")
    GENERATING_CERTIFICATE(
        R.string.waiting_for_certificate_to_be_generated,
        R.string.waiting_for_certificate_to_be_generated
    );

    companion object {
        /**
         * Checks the completion flags in a fixed order and returns the first match, so if several
         * flags are set, payment wins over verification, webcam correction and certificate
         * generation; returns null when none is set.
         */
        fun getActionOfCompletion(completion: CourseCompletion): RequiredAction? {
            return when {
                completion.isPaymentNeededAction -> PAYMENT_NEEDED
                completion.isPersonalVerificationMissingAction -> PERSONAL_VERIFICATION_MISSING
                completion.isPersonalVerificationPendingAction -> PERSONAL_VERIFICATION_PENDING
                completion.isWebcamCorrectionPendingAction -> WEBCAM_CORRECTION_PENDING
                completion.isCertificateGenerationPendingAction -> GENERATING_CERTIFICATE
                else -> null
            }
        }
    }
}

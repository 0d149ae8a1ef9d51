package com.lannetor.repositories

import com.lannetor.data.models.GovTypeData
import com.lannetor.data.models.dto.verification.PersonalVerificationDto
import com.lannetor.personalverification.NavigationActions

interface PersonalVerificationRepository {

    /** Fetches the user's identity check state and hands it on. */
    fun checkPersonalVerification(callback: (verification: PersonalVerificationDto?, error: Error?) -> Unit)

    /** The chosen document, kept until the submission. */
    var govTypeData: GovTypeData?

    /** Keeps the confirmed photo of the step the action names (front, back or selfie). */
    fun savePhoto(action: NavigationActions, absoluteFilePath: String)

    /**
     * Sends the document and the kept photos, then refreshes the stored status. The error is null
     * on success.
     */
    fun submitPersonalVerification(callback: (error: Error?) -> Unit)
}

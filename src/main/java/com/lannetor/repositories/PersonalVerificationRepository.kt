package com.lannetor.repositories

import com.lannetor.data.models.dto.verification.PersonalVerificationDto

interface PersonalVerificationRepository {

    /** Fetches the user's identity check state and hands it on. */
    fun checkPersonalVerification(callback: (verification: PersonalVerificationDto?, error: Error?) -> Unit)
}

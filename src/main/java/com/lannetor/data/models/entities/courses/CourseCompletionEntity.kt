/*
 * Holds one course completion record as an immutable value, mixing Joda DateTime fields with
 * string-typed date fields and five boolean action flags.
 */
package com.lannetor.data.models.entities.courses

import org.joda.time.DateTime

/**
 * Data class equality compares every field, so records sharing ids but differing in any flag or
 * date are unequal.
 */
data class CourseCompletionEntity(
    val courseCompletionId: Int,
    val courseId: Int,
    val userId: Int,
    val title: String,
    val thumbnail: String,
    val certificateUrl: String?,
    val createdAt: DateTime,
    val expiresAt: DateTime?,
    val relationships: String,
    val isPaymentNeededAction: Boolean,
    val isPersonalVerificationMissingAction: Boolean,
    val isPersonalVerificationPendingAction: Boolean,
    val isWebcamCorrectionPendingAction: Boolean,
    val isCertificateGenerationPendingAction: Boolean,
    val provider: String,
    val issuedAt: String?,
    val expiryDate: String?,
    val revokeDate: String?,
    val status: String?
)

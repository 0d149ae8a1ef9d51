package com.lannetor.data.models.extensions

import com.lannetor.data.models.dto.courses.CourseCompletionIncludedDto
import com.lannetor.data.models.dto.courses.attributes.RequiredAction
import com.lannetor.data.models.entities.courses.CourseCompletionEntity

/**
 * Each RequiredAction becomes its own Boolean, so an empty requiredActions sets all five to false
 * and any other action is dropped. relationships holds the course version's self link.
 */
fun CourseCompletionIncludedDto.toCourseCompletionEntity(userId: Int): CourseCompletionEntity =
    CourseCompletionEntity(
        courseCompletionId = id,
        courseId = relationships.courseVersions.data.id,
        userId = userId,
        title = title,
        thumbnail = thumbnail,
        certificateUrl = certificateUrl,
        createdAt = createdAt,
        expiresAt = expiresAt,
        relationships = relationships.courseVersions.links.self,
        isPaymentNeededAction = requiredActions.contains(RequiredAction.PAYMENT_NEEDED),
        isPersonalVerificationMissingAction = requiredActions.contains(RequiredAction.PERSONAL_VERIFICATION_MISSING),
        isPersonalVerificationPendingAction = requiredActions.contains(RequiredAction.PERSONAL_VERIFICATION_PENDING),
        isWebcamCorrectionPendingAction = requiredActions.contains(RequiredAction.WEBCAM_CORRECTION_PENDING),
        isCertificateGenerationPendingAction = requiredActions.contains(RequiredAction.GENERATING_CERTIFICATE),
        provider = provider,
        issuedAt = issuedAt,
        expiryDate = expiryDate,
        revokeDate = revokeDate,
        status = status,
    )

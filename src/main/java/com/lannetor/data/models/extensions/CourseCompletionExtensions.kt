package com.lannetor.data.models.extensions

import com.lannetor.data.models.dto.courses.CourseCompletionIncludedDto
import com.lannetor.data.models.dto.courses.attributes.RequiredAction
import com.lannetor.data.models.entities.courses.CourseCompletionEntity

/**
 * Each RequiredAction becomes its own Boolean, so an empty requiredActions sets all five to false
 * and any other action is dropped. courseUrl is the course version's self link.
 */
fun CourseCompletionIncludedDto.toCourseCompletionEntity(userId: Int): CourseCompletionEntity =
    CourseCompletionEntity(
        id = id,
        courseVersionId = relationships.courseVersions.data.id,
        userId = userId,
        title = title,
        thumbnail = thumbnail,
        certificateUrl = certificateUrl,
        createdAt = createdAt,
        expiresAt = expiresAt,
        courseUrl = relationships.courseVersions.links.self,
        paymentNeeded = requiredActions.contains(RequiredAction.PAYMENT_NEEDED),
        personalVerificationMissing = requiredActions.contains(RequiredAction.PERSONAL_VERIFICATION_MISSING),
        personalVerificationPending = requiredActions.contains(RequiredAction.PERSONAL_VERIFICATION_PENDING),
        webcamCorrectionPending = requiredActions.contains(RequiredAction.WEBCAM_CORRECTION_PENDING),
        generatingCertificate = requiredActions.contains(RequiredAction.GENERATING_CERTIFICATE),
        provider = provider,
        issuedAt = issuedAt,
        expiryDate = expiryDate,
        revokeDate = revokeDate,
        status = status,
    )

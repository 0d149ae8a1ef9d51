/*
 * Maps a payment status result from the create-payment response into a course payment status
 * entity, tagged with the given user and course.
 */
package com.lannetor.data.models.extensions

import com.lannetor.data.models.dto.purchases.CreatePaymentResponseDto
import com.lannetor.data.models.entities.courses.CoursePaymentStatusEntity

/**
 * Arguments are positional, so their order must match the entity constructor's parameter order.
 */
fun CreatePaymentResponseDto.PaymentStatusResultDto.toPaymentStatusEntity(
    userId: Int,
    courseId: Int
) = CoursePaymentStatusEntity(
    id, courseId, userId, status, paymentGatewayChargeIdentifier, createdAt, updatedAt
)

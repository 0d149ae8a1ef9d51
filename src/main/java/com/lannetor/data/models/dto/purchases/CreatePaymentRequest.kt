package com.lannetor.data.models.dto.purchases

import com.google.gson.annotations.SerializedName

/**
 * Body of POST /api/v1/course_payments: {"course_payment": {...}}.
 */
data class CreatePaymentRequest(
    @SerializedName("course_payment")
    val coursePayment: CoursePayment
)

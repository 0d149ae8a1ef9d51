/*
 * Gson model of a course purchase sent with a Google product id, naming the course version, the
 * payment gateway, and the gateway charge's identifier and secret.
 */
package com.lannetor.data.models.dto.purchases

import com.google.gson.annotations.SerializedName

data class CoursePayment(
    @SerializedName("course_version_id") val courseVersionId: Int,
    @SerializedName("payment_gateway") val payment_gateway: PaymentGateway,
    @SerializedName("payment_gateway_charge_identifier") val paymentGatewayChargeIdentifier: String,
    @SerializedName("payment_gateway_charge_secret") val paymentGatewayChargeSecret: String,
    @SerializedName("google_product_id") val sku: String
)

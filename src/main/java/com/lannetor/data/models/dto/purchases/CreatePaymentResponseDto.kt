/*
 * Gson model of a payment-creation response: a data wrapper holding the payment's id, status,
 * gateway charge identifier and Joda creation and update times, plus a status enum with lowercase
 * string values.
 */
package com.lannetor.data.models.dto.purchases

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class CreatePaymentResponseDto(
    @SerializedName("data") val data: PaymentStatusResultDto
) {
    enum class PaymentStatus(val value: String) {
        PENDING("pending"),
        PAID("paid"),
        CANCELED("canceled");

        companion object {
            /**
             * Case-sensitive match on value; "paid" gives PAID, while "PAID", an unknown string or
             * null gives null.
             */
            fun getByValue(value: String?) = PaymentStatus.values().firstOrNull { it.value == value }
        }
    }

    data class PaymentStatusResultDto(
        @SerializedName("id") val id: Int,
        @SerializedName("status") val status: PaymentStatus,
        @SerializedName("payment_gateway_charge_identifier") val paymentGatewayChargeIdentifier: String,
        @SerializedName("created_at") val createdAt: DateTime,
        @SerializedName("updated_at") val updatedAt: DateTime
    )
}

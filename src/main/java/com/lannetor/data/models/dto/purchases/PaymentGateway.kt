/*
 * Payment gateways with lowercase string values; GOOGLE is the only one.
 */
package com.lannetor.data.models.dto.purchases

enum class PaymentGateway(val value: String) {
    GOOGLE("google")
}

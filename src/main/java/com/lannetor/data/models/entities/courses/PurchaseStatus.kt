/*
 * Maps stored integer codes to purchase states.
 */
package com.lannetor.data.models.entities.courses

enum class PurchaseStatus(val value: Int) {

    UNDEFINED(0),
    PURCHASED(1),
    PENDING(2);

    companion object {
        fun getByValue(value: Int): PurchaseStatus {
            // A value with no matching code, such as 5, falls back to UNDEFINED rather than
            // throwing.
            return values().firstOrNull({ status -> status.value == value }) ?: UNDEFINED
        }
    }

}

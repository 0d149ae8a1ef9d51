/*
 * Records one in-app purchase order for a user and course, with its status and token.
 */
package com.lannetor.data.models.entities.courses

data class InAppPurchaseEntity(
    val orderId: String,
    val courseId: Int,
    val userId: Int,
    val status: PurchaseStatus,
    val token: String
)

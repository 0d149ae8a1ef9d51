/*
 * Maps Play Billing objects to local entities: a purchase becomes an in-app purchase record tied
 * to a user and course, and SKU details are copied field by field.
 */
package com.lannetor.data.models.extensions

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.lannetor.data.models.entities.courses.InAppPurchaseEntity
import com.lannetor.data.models.entities.courses.PurchaseStatus
import com.lannetor.data.models.entities.courses.SkuDetailsEntity

/**
 * The raw billing purchase state is converted through PurchaseStatus.getByValue, and the purchase
 * token is stored as the entity token.
 */
fun Purchase.toInAppPurchaseEntity(userId: Int, courseId: Int) = InAppPurchaseEntity(
    orderId = orderId,
    userId = userId,
    courseId = courseId,
    status = PurchaseStatus.getByValue(purchaseState),
    token = purchaseToken
)

fun SkuDetails.toSkuDetailsEntity() = SkuDetailsEntity(
    sku = sku,
    price = price,
    priceAmountMicros = priceAmountMicros,
    priceCurrencyCode = priceCurrencyCode,
    type = type,
    title = title,
    description = description
)

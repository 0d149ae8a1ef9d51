// Stand-in for com.android.billingclient.api.SkuDetails (Google Play Billing 5.x, an outside
// service). Only TestBilling creates them, from the products a test registered.
package com.android.billingclient.api

class SkuDetails internal constructor(
    val sku: String,
    val type: String,
    val price: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val title: String,
    val description: String
)

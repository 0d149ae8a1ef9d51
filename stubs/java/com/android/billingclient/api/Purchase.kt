// Stand-in for com.android.billingclient.api.Purchase (Google Play Billing 5.x, an outside
// service). Only TestBilling creates purchases.
package com.android.billingclient.api

class Purchase internal constructor(
    val orderId: String,
    val purchaseToken: String,
    val products: List<String>,
    val purchaseState: Int,
    val accountIdentifiers: AccountIdentifiers?
) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

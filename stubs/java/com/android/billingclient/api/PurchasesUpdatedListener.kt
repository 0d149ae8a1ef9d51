// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Google Play Billing 5.x,
// an outside service).
package com.android.billingclient.api

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

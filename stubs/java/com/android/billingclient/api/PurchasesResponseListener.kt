// Stand-in for com.android.billingclient.api.PurchasesResponseListener (Google Play Billing
// 5.x, an outside service).
package com.android.billingclient.api

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

// Stand-in for com.android.billingclient.api.SkuDetailsResponseListener (Google Play Billing
// 5.x, an outside service).
package com.android.billingclient.api

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}

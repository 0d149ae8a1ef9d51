// Stand-in for com.android.billingclient.api.BillingClientStateListener (Google Play Billing
// 5.x, an outside service).
package com.android.billingclient.api

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

// Stand-in for com.android.billingclient.api.BillingResult (Google Play Billing 5.x, an outside
// service).
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String = "")

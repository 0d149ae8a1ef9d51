// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing 5.x, an outside
// service). It answers unpaid: it connects at once, knows only the products TestBilling holds,
// and every billing flow ends as cancelled by the user unless test code sets
// TestBilling.purchaseState. Queries answer on the calling thread; the billing flow's outcome
// reaches the PurchasesUpdatedListener later on the main thread, as after the Play dialog.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val purchasesListener: PurchasesUpdatedListener) {

    @Volatile
    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        if (!isReady) return listener.onSkuDetailsResponse(disconnected(), null)
        val details = params.skusList.mapNotNull { TestBilling.skuDetails(it, params.skuType) }
        listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), details)
    }

    /**
     * The activity is ignored and no Play purchase dialog is shown, unlike the library.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return disconnected()
        val sku = params.skuDetails.sku
        if (TestBilling.purchases.any { sku in it.products }) {
            return BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned")
        }
        val state = TestBilling.purchaseState
        val purchase = state?.let { TestBilling.purchase(sku, params.obfuscatedAccountId, it) }
        Handler(Looper.getMainLooper()).post {
            if (purchase == null) {
                purchasesListener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
            } else {
                purchasesListener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(purchase))
            }
        }
        return BillingResult(BillingResponseCode.OK)
    }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val result = when {
            !isReady -> disconnected()
            TestBilling.consume(params.purchaseToken) -> BillingResult(BillingResponseCode.OK)
            else -> BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned")
        }
        listener.onConsumeResponse(result, params.purchaseToken)
    }

    /**
     * Subscriptions are never owned here; the library also reports active subscriptions for SUBS.
     */
    fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        if (!isReady) return listener.onQueryPurchasesResponse(disconnected(), emptyList())
        val owned = if (skuType == SkuType.INAPP) TestBilling.purchases else emptyList()
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), owned)
    }

    private fun disconnected() = BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected")

    /**
     * Only a subset of the library's codes: BILLING_UNAVAILABLE, ITEM_UNAVAILABLE, DEVELOPER_ERROR
     * and FEATURE_NOT_SUPPORTED are absent here.
     */
    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    /**
     * The context is never used; the library binds to the Play Store service through it.
     */
    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        private var pendingPurchases = false

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases() = apply { pendingPurchases = true }

        fun build(): BillingClient {
            require(pendingPurchases) { "Support for pending purchases must be enabled." }
            return BillingClient(requireNotNull(listener) { "Please provide a valid listener for purchases updates." })
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}

package com.lannetor.purchases

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.lannetor.data.models.SessionHolder
import com.lannetor.objects.Logger

class PurchasesManagerImpl(context: Context, private val session: SessionHolder) : PurchasesManager,
    PurchasesUpdatedListener, BillingClientStateListener {
    private val billingClient = BillingClient
        .newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Receives PROCESSING when a flow starts and CANCELED or ERROR from result handling; while it
     * is null, those states are dropped.
     */
    override var listener: ((BasePurchaseWorker.State) -> Unit)? = null

    init {
        // Initializers and init blocks run in textual order, so billingClient is already built
        // when this connects.
        connect()
    }

    override fun connect() {
        try {
            billingClient.startConnection(this)
        } catch (e: Exception) {
            // A failed start is only printed; no retry follows until a disconnect callback
            // arrives.
            e.printStackTrace()
        }
    }

    // ----- Purchase Listener -----

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        handlePurchaseResult(result, purchases)
    }

    private fun handlePurchaseResult(result: BillingResult, purchases: List<Purchase>?) {
        if (result.responseCode == BillingResponseCode.OK && purchases != null) {
            // Only the first purchase of the list is processed; any others are ignored.
            purchases[0].let { purchase -> handlePurchase(purchase) }
        } else if (result.responseCode == BillingResponseCode.USER_CANCELED) {
            listener?.invoke(BasePurchaseWorker.State.CANCELED)
            Logger.d { "User canceled SKU ${purchases?.get(0)?.orderId} order" }
        } else if (result.responseCode == BillingResponseCode.ERROR ||
            result.responseCode == BillingResponseCode.SERVICE_UNAVAILABLE
        ) {
            listener?.invoke(BasePurchaseWorker.State.ERROR)
            Logger.d { "Purchase error ${purchases?.get(0)?.orderId}" }
        } else {
            // Handle any other error codes.
            Logger.e { "Some billing error occurred. Status code: ${result.responseCode}. Message: ${result.debugMessage}" }
        }
    }

    // ----- Billing Client States Listener -----

    override fun onBillingSetupFinished(result: BillingResult) {
        Logger.d { "Billing service setup finished." }
    }

    override fun onBillingServiceDisconnected() {
        Logger.e { "Billing service disconnected. Trying to connect it again." }
        // Every disconnect immediately starts a new connection attempt.
        connect()
    }

    override fun querySkuDetails(skuList: List<String>, callback: (List<SkuDetails>?) -> Unit) {
        // A single empty id ends the query with an empty result, so ["a", ""] yields an empty list
        // without contacting billing.
        skuList.forEach { sku ->
            if (sku.isEmpty()) {
                callback(listOf())
                return
            }
        }

        if (skuList.isEmpty()) {
            callback(listOf())
            return
        }

        val params = SkuDetailsParams.newBuilder()
        params.run {
            setSkusList(skuList)
            setType(BillingClient.SkuType.INAPP)
        }

        billingClient.querySkuDetailsAsync(params.build()) { result, skuDetailsList ->
            if (result.responseCode != BillingResponseCode.OK) {
                Logger.e { "Some billing error occurred. Status code: ${result.responseCode}. Message: ${result.debugMessage}" }
            }
            // The callback runs even when the response code is not OK, with whatever list the
            // client returned, possibly null.
            callback(skuDetailsList)
        }
    }

    override fun purchaseSku(activity: Activity, courseId: Int, skuDetails: SkuDetails) {
        // This state is emitted before the readiness check, so a caller whose client is not ready
        // sees PROCESSING and then the exception below.
        listener?.invoke(BasePurchaseWorker.State.PROCESSING)
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .setObfuscatedAccountId(courseId.toString())
            .build()
        if (billingClient.isReady) {
            billingClient.launchBillingFlow(activity, billingFlowParams)
        } else {
            throw RuntimeException("Billing client is not ready.")
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // A missing account id throws, and a non-numeric one fails in toInt.
        val courseId = purchase.accountIdentifiers?.obfuscatedAccountId?.toInt()
            ?: throw RuntimeException("Course id is null")
        val userId = session.getUserId()
        val orderId = purchase.orderId
        val purchaseToken = purchase.purchaseToken
        // A purchase with no products returns here without logging or any listener state.
        val sku = if (purchase.products.isNotEmpty()) purchase.products[0] else return
        // Purchased and pending purchases go to different workers with the same five arguments;
        // any other state is only logged.
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                Logger.d { "Purchase ${purchase.orderId} is purchased." }
                PurchaseCreationWorker.run(userId, courseId, orderId, purchaseToken, sku)
            }
            Purchase.PurchaseState.PENDING -> {
                Logger.d { "Purchase ${purchase.orderId} is pending. Run state processing worker." }
                PendingPurchaseStatusWorker.run(userId, courseId, orderId, purchaseToken, sku)
            }
            else -> Logger.e { "Purchase ${purchase.orderId} is UNSPECIFIED_STATE." }
        }
    }

    override fun consumePurchase(purchaseToken: String, callback: (Boolean) -> Unit) {
        val consumeParams =
            ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        // ITEM_ALREADY_OWNED counts as success along with OK; every other code reports false.
        billingClient.consumeAsync(consumeParams) { billingResult, _ ->
            callback(
                billingResult.responseCode == BillingResponseCode.OK ||
                    billingResult.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED
            )
        }
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>
    ) {
        handlePurchaseResult(billingResult, purchases)
    }

    override fun getPurchasesList(callback: (List<Purchase>?) -> Unit) {
        // The response code is ignored and the purchases are passed through unchanged.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, purchases ->
            callback(purchases)
        }
    }
}

/*
 * Declares the billing operations the app needs: connecting, looking up SKU details, launching a
 * purchase, and listing and consuming purchases. Each delivers its result through a callback,
 * while the listener receives purchase states.
 */
package com.lannetor.purchases

import android.app.Activity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

interface PurchasesManager {

    var listener: ((BasePurchaseWorker.State) -> Unit)?

    fun connect()

    fun querySkuDetails(skuList: List<String>, callback: (List<SkuDetails>?) -> Unit)

    fun purchaseSku(activity: Activity, courseId: Int, skuDetails: SkuDetails)

    fun getPurchasesList(callback: (List<Purchase>?) -> Unit)

    fun consumePurchase(purchaseToken: String, callback: (Boolean) -> Unit)

    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>)
}

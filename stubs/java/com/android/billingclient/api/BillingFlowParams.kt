// Stand-in for com.android.billingclient.api.BillingFlowParams (Google Play Billing 5.x, an
// outside service).
package com.android.billingclient.api

class BillingFlowParams private constructor(
    val skuDetails: SkuDetails,
    val obfuscatedAccountId: String?
) {

    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null
        private var obfuscatedAccountId: String? = null

        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }

        fun setObfuscatedAccountId(obfuscatedAccountId: String) = apply {
            this.obfuscatedAccountId = obfuscatedAccountId
        }

        fun build() = BillingFlowParams(requireNotNull(skuDetails) { "SkuDetails must be set" }, obfuscatedAccountId)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

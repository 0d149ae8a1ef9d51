// Stand-in for com.android.billingclient.api.SkuDetailsParams (Google Play Billing 5.x, an
// outside service).
package com.android.billingclient.api

class SkuDetailsParams private constructor(val skusList: List<String>, val skuType: String) {

    class Builder internal constructor() {
        /**
         * This list starts empty, so build() succeeds without setSkusList, while Play Billing's
         * builder throws when no SKU list was set.
         */
        private var skusList: List<String> = emptyList()
        private var skuType: String? = null

        fun setSkusList(skusList: List<String>) = apply { this.skusList = skusList.toList() }

        fun setType(type: String) = apply { skuType = type }

        fun build() = SkuDetailsParams(skusList, requireNotNull(skuType) { "SKU type must be set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

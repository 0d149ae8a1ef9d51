// Test switches of the Google Play Billing stand-in (not part of the real library). The price
// table starts empty and purchases only happen once test code sets purchaseState; setting it
// outside a JUnit run throws, so the app itself always stays unpaid.
package com.android.billingclient.api

import java.text.NumberFormat
import java.util.Currency
import java.util.UUID

object TestBilling {

    private class Product(val micros: Long, val currency: String, val title: String)

    private val products = mutableMapOf<String, Product>()
    private val owned = mutableListOf<Purchase>()

    /**
     * null (default): the user cancels every billing flow. Purchase.PurchaseState.PURCHASED or
     * PENDING: the flow ends with a purchase in that state, owned until consumed.
     */
    @Volatile
    var purchaseState: Int? = null
        set(value) {
            check(value == null || runCatching { Class.forName("org.junit.runner.JUnitCore") }.isSuccess) {
                "Only tests may complete purchases"
            }
            field = value
        }

    /** Purchases made and not yet consumed. */
    val purchases: List<Purchase>
        get() = synchronized(owned) { owned.toList() }

    /** Makes Play know the in-app product [sku] at the given price (micros of [currency]). */
    fun registerSku(sku: String, priceAmountMicros: Long, currency: String = "USD", title: String = sku) {
        synchronized(products) { products[sku] = Product(priceAmountMicros, currency, title) }
    }

    fun reset() {
        purchaseState = null
        synchronized(products) { products.clear() }
        synchronized(owned) { owned.clear() }
    }

    internal fun skuDetails(sku: String, type: String): SkuDetails? {
        if (type != BillingClient.SkuType.INAPP) return null
        val product = synchronized(products) { products[sku] } ?: return null
        val format = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(product.currency) }
        return SkuDetails(
            sku, type, format.format(product.micros / 1_000_000.0), product.micros, product.currency,
            product.title, ""
        )
    }

    internal fun purchase(sku: String, obfuscatedAccountId: String?, state: Int): Purchase {
        val purchase = Purchase(
            "GPA.${UUID.randomUUID()}", UUID.randomUUID().toString(), listOf(sku), state,
            AccountIdentifiers(obfuscatedAccountId)
        )
        synchronized(owned) { owned.add(purchase) }
        return purchase
    }

    internal fun consume(purchaseToken: String): Boolean =
        synchronized(owned) { owned.removeAll { it.purchaseToken == purchaseToken } }
}

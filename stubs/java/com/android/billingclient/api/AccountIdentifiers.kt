// Stand-in for com.android.billingclient.api.AccountIdentifiers (Google Play Billing 5.x, an
// outside service).
package com.android.billingclient.api

class AccountIdentifiers(val obfuscatedAccountId: String?)

/*
 * Bundles a provider name, token and uid into one value.
 */
package com.lannetor.network

data class Verification(
    val provider: String,
    val token: String,
    val uid: String,
)

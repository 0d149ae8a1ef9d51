package com.lannetor.network

/**
 * Enum class for storing possible OAuth providers
 *
 * @param value value to be send to backend
 */
enum class OmniAuthProvider(val value: String) {
    GOOGLE("google"),
    YAHOO("yahoo")
}

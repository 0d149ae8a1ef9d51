package com.lannetor.network

/**
 * Data class for storing response from backend from OAuth sign in methods.
 *
 * @param verification holds actual object that has to represent logged in user
 */
data class OmniAuth(val verification: Verification)

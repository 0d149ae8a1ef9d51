package com.lannetor.account.views

/**
 * Implemented by the screen that shows [SignOutConfirmationFragment]; called once the user
 * confirms.
 */
interface OnSignOutConfirmation {
    fun signOut()
}

// Stand-in for com.google.android.gms.common.AccountPicker (Google Play services sign-in, an
// outside service). Without Play services the platform account chooser takes its place: same
// arguments, and its result carries AccountManager.KEY_ACCOUNT_NAME / KEY_ACCOUNT_TYPE as well.
package com.google.android.gms.common

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.os.Bundle

object AccountPicker {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun newChooseAccountIntent(
        selectedAccount: Account?,
        allowableAccounts: ArrayList<Account>?,
        allowableAccountTypes: Array<String>?,
        alwaysPromptForAccount: Boolean,
        descriptionOverrideText: String?,
        addAccountAuthTokenType: String?,
        addAccountRequiredFeatures: Array<String>?,
        addAccountOptions: Bundle?
    ): Intent = AccountManager.newChooseAccountIntent(
        selectedAccount, allowableAccounts, allowableAccountTypes, alwaysPromptForAccount,
        descriptionOverrideText, addAccountAuthTokenType, addAccountRequiredFeatures,
        addAccountOptions
    )
}

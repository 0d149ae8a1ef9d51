// Stand-in for com.google.android.gms.common.GoogleApiAvailability (Google Play services, an
// outside service). It reports them available, so Google sign-in goes through the AccountPicker
// stand-in and the platform's accounts.
package com.google.android.gms.common

import android.content.Context

class GoogleApiAvailability private constructor() {

    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    companion object {
        private val instance = GoogleApiAvailability()

        @JvmStatic
        fun getInstance(): GoogleApiAvailability = instance
    }
}

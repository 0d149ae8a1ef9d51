// Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services, an outside
// service): the result code the app compares against.
package com.google.android.gms.common

object ConnectionResult {
    const val SUCCESS = 0
}

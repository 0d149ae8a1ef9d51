package com.lannetor.network

import android.net.NetworkCapabilities

/**
 * Enum class for defines available connectiviti type
 *
 * @param value value for compteable with [NetworkCapabilities]
 */
enum class ConnectivityType(val value: Int) {
    WIFI(NetworkCapabilities.TRANSPORT_WIFI),
    MOBILE(NetworkCapabilities.TRANSPORT_CELLULAR),
    NOT_CONNECTED(-1)
}

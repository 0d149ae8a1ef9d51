/*
 * Tracks which cellular or Wi-Fi networks are available and reports changes through
 * onNetworkStateChanged. enable registers this object with ConnectivityManager, and onAvailable
 * and onLost post their updates to the main looper, so the set and the callback are handled on the
 * main thread. disable unregisters only if enabled, then posts a clear of the set.
 */
package com.lannetor.network.status

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper

class ConnectionStateMonitor(
    private val context: Context,
    private val onNetworkStateChanged: (Boolean) -> Unit
) : ConnectivityManager.NetworkCallback() {

    private val handler = Handler(Looper.getMainLooper())
    private val connectivityManager: ConnectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Adding both transports lets a network match if it has either one of them.
     */
    private val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()

    private var enabled = false

    /**
     * Matching networks currently available; only touched on the main thread.
     */
    private val availableNetworks = mutableSetOf<Network>()

    fun hasNetworkConnection(): Boolean = connectivityManager.activeNetworkInfo != null

    fun enable() {
        connectivityManager.registerNetworkCallback(networkRequest, this)
        enabled = true
    }

    fun disable() {
        if (enabled) {
            connectivityManager.unregisterNetworkCallback(this)
        }
        handler.post { availableNetworks.clear() }
        enabled = false
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        handler.post {
            availableNetworks.add(network)
            onNetworkStateChanged(true)
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        handler.post {
            availableNetworks.remove(network)
            // Reports false only once no tracked network remains: with Wi-Fi and cellular both up,
            // losing Wi-Fi still reports true.
            onNetworkStateChanged(availableNetworks.isNotEmpty())
        }
    }
}

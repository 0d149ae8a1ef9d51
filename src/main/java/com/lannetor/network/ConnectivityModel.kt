package com.lannetor.network

/**
 * Data class for configured connectivity model
 *
 * @param type current connectivity type
 */
data class ConnectivityModel(val type: ConnectivityType)

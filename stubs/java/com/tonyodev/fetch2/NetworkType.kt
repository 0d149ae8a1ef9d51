// Stand-in for com.tonyodev.fetch2.NetworkType (Fetch2, not served).
package com.tonyodev.fetch2

enum class NetworkType { ALL, WIFI_ONLY }

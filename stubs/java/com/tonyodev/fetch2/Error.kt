// Stand-in for com.tonyodev.fetch2.Error (Fetch2, not served): why a download failed.
package com.tonyodev.fetch2

enum class Error { UNKNOWN, NONE }

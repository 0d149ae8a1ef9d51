package com.lannetor.network

import java.io.IOException

/**
 * Should be thrown when there is no Internet connection
 */
data class NoConnectionException(override val message: String?) : IOException(message)

/*
 * A closed set of download states, where Progress carries progress and eta and Error carries a
 * description.
 */
package com.lannetor.cache

sealed class RequestStatus {
    object NotDownloaded: RequestStatus()
    data class Progress(val progress: Float, val eta: Long) :
        RequestStatus()

    object Complete : RequestStatus()
    data class Error(val description: String) : RequestStatus()
}

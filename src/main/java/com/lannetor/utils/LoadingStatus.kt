/*
 * Two loading outcomes, LOADED and OFFLINE, that carry no data.
 */
package com.lannetor.utils

enum class LoadingStatus {
    LOADED,
    OFFLINE
}

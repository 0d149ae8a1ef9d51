/*
 * Holds a group id together with a size stored as a Long.
 */
package com.lannetor.network.downloader.models

data class GroupSize(
    val groupId: Int,
    val size: Long
)

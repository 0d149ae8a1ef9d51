/*
 * Holds one file to fetch: its url, target name, group and cache type.
 */
package com.lannetor.network.downloader

import com.lannetor.cache.CacheType

data class GroupItem(
    val url: String,
    val fileName: String,
    val groupId: Int,
    val type: CacheType,
)

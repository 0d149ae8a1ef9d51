/*
 * Declares grouped file downloads: starting one file or a group, cancelling a group with a
 * completion callback, and watching each group's status and error as LiveData.
 */
package com.lannetor.cache.downloader

import androidx.lifecycle.LiveData
import com.downloader.Error
import com.lannetor.cache.CacheType
import com.lannetor.network.downloader.GroupItem
import com.lannetor.network.downloader.models.DownloadingGroup

interface FileDownloadManager {

    fun getGroupStatus(groupId: Int): LiveData<DownloadingGroup?>

    fun getGroupError(groupId: Int): LiveData<Error?>

    /**
     * The callback gets sizes keyed by group id; the map and each size may be null.
     */
    fun getDownloadGroupsWithFileSizes(callback: (Map<Int, Long?>?) -> Unit)

    fun download(url: String, fileName: String, groupId: Int, type: CacheType)

    fun downloadGroup(groupId: Int, items: Set<GroupItem>)

    fun cancelGroup(groupId: Int, callback: () -> Unit)
}

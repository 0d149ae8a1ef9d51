/*
 * Contract for the Home screen's database-backed groups and their network refresh.
 */
package com.lannetor.repositories

import androidx.lifecycle.LiveData
import com.lannetor.data.models.bo.courses.GroupItem

interface HomeRepository {
    fun groupsData(userId: Int): LiveData<List<GroupItem>>
    fun fetchRemoteData(userId: Int, limit: Int, callback: (error: Error?) -> Unit)
}

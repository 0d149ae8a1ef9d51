/*
 * Explore screen data for a user as LiveData, plus a remote refresh reporting an Error or null.
 */
package com.lannetor.repositories

import androidx.lifecycle.LiveData
import com.lannetor.data.models.bo.explore.ExploreData

interface ExploreRepository {
    fun exploreData(userId: Int, topicsLimit: Int): LiveData<ExploreData>
    fun fetchRemoteData(userId: Int, limit: Int, callback: (Error?) -> Unit)
}

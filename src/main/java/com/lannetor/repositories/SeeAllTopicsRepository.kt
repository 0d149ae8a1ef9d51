/*
 * Exposes stored topics as LiveData and refreshes them from the network.
 */
package com.lannetor.repositories

import androidx.lifecycle.LiveData

import com.lannetor.data.models.bo.courses.Topic

interface SeeAllTopicsRepository {
    fun allTopics(): LiveData<List<Topic>>
    fun fetchRemote(userId: Int, callback: (Error?) -> Unit)
}

/*
 * Exposes the stored topic list and a load-finished signal. init mirrors topicsRepo.allTopics()
 * into topics for the ViewModel's lifetime. fetch asks the repository for a remote refresh for the
 * current user and fires loadedEvent once the repository invokes its callback.
 */
package com.lannetor.explore.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.courses.Topic
import com.lannetor.repositories.SeeAllTopicsRepository
import com.lannetor.utils.SingleLiveEvent

class SeeAllTopicsViewModel(
    private val session: SessionHolder,
    private val topicsRepo: SeeAllTopicsRepository
) : ViewModel() {

    private val loadedEventLiveData = SingleLiveEvent<Unit>()
    val loadedEvent: LiveData<Unit> get() = loadedEventLiveData

    private val topicsLiveData = MediatorLiveData<List<Topic>>()
    val topics: LiveData<List<Topic>> get() = topicsLiveData

    init {
        topicsLiveData.addSource(topicsRepo.allTopics()) { topicsLiveData.postValue(it) }
    }

    fun fetch() {
        topicsRepo.fetchRemote(session.getUserId()) { loadedEventLiveData.postCall() }
    }
}

package com.lannetor.explore.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannetor.data.models.SeeAllType
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.SeeAllCategoryHeader
import com.lannetor.repositories.Error
import com.lannetor.repositories.SeeAllRepository
import com.lannetor.utils.SingleLiveEvent

class SeeAllViewModel(
    private val session: SessionHolder,
    private val seeAllRepo: SeeAllRepository
) : ViewModel() {

    private val itemsLiveData = MutableLiveData<List<Any>>()
    val items: LiveData<List<Any>> get() = itemsLiveData

    private val loadedEventLiveData = SingleLiveEvent<Error?>()
    val loadedEvent: LiveData<Error?> get() = loadedEventLiveData

    /**
     * Fetches the header's list from its link, then shows what is stored for it, also when the
     * fetch failed. Libraries (LIBRARY_GROUP) are only read: the home feed stores them. A private
     * group (the user's own) is fetched with the user's token, as in-progress is.
     */
    fun fetch(header: SeeAllCategoryHeader) {
        val userId = session.getUserId()
        val link = header.link.orEmpty()
        val done: (Error?) -> Unit = { error ->
            load(header)
            loadedEventLiveData.postValue(error)
        }
        when (header.type) {
            SeeAllType.LIBRARY_GROUP -> done(null)
            SeeAllType.COURSE_LIBRARY -> seeAllRepo.fetchCourseLibraryCourses(link, userId, header.type, done)
            SeeAllType.IN_PROGRESS -> seeAllRepo.fetchCoursesInProgressSeeAllData(link, userId, header.type, done)
            else -> if (header.isPrivate) seeAllRepo.fetchCoursesInProgressSeeAllData(link, userId, header.type, done)
                else seeAllRepo.fetchAllGroupCourses(link, userId, header.type, done)
        }
    }

    private fun load(header: SeeAllCategoryHeader) {
        val userId = session.getUserId()
        when (header.type) {
            SeeAllType.LIBRARY_GROUP -> seeAllRepo.getCourseLibraries(userId) { itemsLiveData.postValue(it.courses) }
            SeeAllType.COMPLETED -> seeAllRepo.getCompletedCourses(userId) { itemsLiveData.postValue(it) }
            else -> seeAllRepo.getAllGroupCourses(header.link.orEmpty(), userId, header.type, header.isPrivate) {
                itemsLiveData.postValue(it)
            }
        }
    }
}

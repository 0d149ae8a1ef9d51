/*
 * Turns the stored home groups into the flat row list shown by HomeFragment. In init, the
 * repository's groupsData for the user is added as a source of a MediatorLiveData. Each emission
 * is rebuilt into rows by createResult. fetch starts a sync, refreshes the user and the identity
 * check, and asks the repository for remote data. It reports only the outcome through loadedEvent;
 * the rows themselves change only when groupsData emits again. isTablet decides whether courses
 * are paired two per row.
 */
package com.lannetor.home

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.lannetor.R
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.courses.CourseEmptyState
import com.lannetor.data.models.bo.courses.CourseItem
import com.lannetor.data.models.bo.courses.GroupItem
import com.lannetor.data.models.bo.courses.PairOfCoursesEmptyState
import com.lannetor.data.models.bo.explore.PairOfCourses
import com.lannetor.data.models.entities.groups.GroupEntity
import com.lannetor.repositories.Error
import com.lannetor.repositories.HomeRepository
import com.lannetor.repositories.PersonalVerificationRepository
import com.lannetor.repositories.SyncRepository
import com.lannetor.repositories.UserRepository
import com.lannetor.utils.SingleLiveEvent
import com.lannetor.utils.UIThreadGuardian
import com.lannetor.utils.getCoursesLimit
import com.lannetor.utils.preferences.PreferencesManager

/**
 * Rows of the home feed: for each stored group its header (the GroupItem itself), then its courses
 * or libraries (two courses a row on tablet), or one placeholder carrying the group's empty state.
 */
class HomeViewModel(
    private val resources: Resources,
    private val session: SessionHolder,
    private val homeRepository: HomeRepository,
    private val preferences: PreferencesManager,
    private val isTablet: Boolean,
    private val userRepository: UserRepository,
    private val personalVerificationRepository: PersonalVerificationRepository?,
    private val syncRepository: SyncRepository,
    private val uiThreadGuardian: UIThreadGuardian
) : ViewModel() {

    /**
     * As a MediatorLiveData, the repository source is observed only while homeData has an active
     * observer.
     */
    private val homeLiveData = MediatorLiveData<List<Any>>()
    private val loadedEventLiveData = SingleLiveEvent<Error?>()

    val homeData: LiveData<List<Any>>
        get() = homeLiveData

    /**
     * Null when a fetch succeeded, otherwise its error.
     */
    val loadedEvent: LiveData<Error?>
        get() = loadedEventLiveData

    init {
        // The user id is read once, at construction. The view model keeps following that user's
        // groups even if the session changes later.
        homeLiveData.addSource(homeRepository.groupsData(session.getUserId())) {
            // postValue hands the list to the main thread asynchronously. Several emissions posted
            // before delivery collapse into the last one.
            homeLiveData.postValue(createResult(it))
        }
    }

    /**
     * Sends pending course sessions, refreshes the stored user and identity check, then the feed.
     */
    fun fetch() {
        // The sync, user and verification calls are not awaited and do not affect loadedEvent;
        // only the feed fetch below reports.
        syncRepository.syncCourseSessions()
        userRepository.getUser { user, error ->
            if (error == null && user != null) preferences.saveUser(user)
        }
        // This is skipped when no verification repository was injected, and its result is ignored.
        personalVerificationRepository?.checkPersonalVerification { _, _ -> }
        homeRepository.fetchRemoteData(session.getUserId(), getCoursesLimit(GroupEntity.Source.HOME)) {
            // Assigning value needs the main thread, so the result is routed through
            // uiThreadGuardian instead of being set from the callback's thread.
            uiThreadGuardian.runOnUiThread(0) { loadedEventLiveData.value = it }
        }
    }

    private fun createResult(groups: List<GroupItem>): List<Any> {
        val result = mutableListOf<Any>()
        groups.forEach { group ->
            result.add(group)
            val courses = group.courses
            // Example on a tablet: a course group with 5 courses gives its header and then pairs
            // (1,2), (3,4), (5,null). On a phone the same group gives the header and 5 single
            // rows.
            when {
                courses.isEmpty() -> {
                    // A group's own emptyState text wins over the generic string. Tablets get the
                    // two-column placeholder type.
                    val text = group.emptyState ?: resources.getString(R.string.home_group_empty)
                    result.add(if (isTablet) PairOfCoursesEmptyState(text, true) else CourseEmptyState(text, true))
                }
                // Library groups fall through to the else branch even on tablets, so they are
                // never paired. filterIsInstance drops any entry that is not a CourseItem before
                // chunking.
                isTablet && group.isCourseLibrary != true -> result.addAll(
                    courses.filterIsInstance<CourseItem>().chunked(2).map { PairOfCourses(it[0], it.getOrNull(1)) }
                )
                else -> result.addAll(courses)
            }
        }
        return result
    }
}

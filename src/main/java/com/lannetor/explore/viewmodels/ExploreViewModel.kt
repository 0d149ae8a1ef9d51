/*
 * Turns repository explore data into one flat, mixed list of screen rows (feature course, topic
 * rows, group headers, course rows and "explore-divider" markers) and publishes it through
 * exploreData. The init block subscribes to the repository's LiveData and rebuilds the list on
 * each emission, falling back to a cached placeholder layout when the data is empty. fetch asks
 * the repository for a remote refresh, forwards its result as a one-shot loadedEvent, and reposts
 * the current list with placeholders flagged as loaded. The isTablet flag selects the layout:
 * phones get topic pairs and one course per row, tablets get topic triples and course pairs.
 */
package com.lannetor.explore.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.isPrivate
import com.lannetor.data.models.bo.courses.CourseEmptyState
import com.lannetor.data.models.bo.courses.CourseItem
import com.lannetor.data.models.bo.courses.GroupItem
import com.lannetor.data.models.bo.courses.PairOfCoursesEmptyState
import com.lannetor.data.models.bo.courses.Topic
import com.lannetor.data.models.bo.explore.EmptyFeatureCourse
import com.lannetor.data.models.bo.explore.ExploreData
import com.lannetor.data.models.bo.explore.ExploreGroupHeader
import com.lannetor.data.models.bo.explore.ExploreTopicsHeader
import com.lannetor.data.models.bo.explore.PairOfCourses
import com.lannetor.data.models.bo.explore.PairOfTopics
import com.lannetor.data.models.bo.explore.PairOfTopicsEmptyState
import com.lannetor.data.models.bo.explore.TripleOfTopics
import com.lannetor.data.models.bo.explore.TripleOfTopicsEmptyState
import com.lannetor.data.models.entities.groups.GroupEntity
import com.lannetor.repositories.Error
import com.lannetor.repositories.ExploreRepository
import com.lannetor.utils.SingleLiveEvent
import com.lannetor.utils.getCoursesLimit

class ExploreViewModel(
        private val session: SessionHolder,
        private val exploreRepo: ExploreRepository,
        private val isTablet:Boolean
) : ViewModel() {

    /**
     * Cached placeholder list from createEmptyState, kept so repeated empty emissions reuse the
     * same item objects.
     */
    private var emptyState: List<Any>? = null
    /**
     * Carries the Error value that the repository passes to the fetch callback, delivered as a
     * single event.
     */
    private val loadedEventLiveData: SingleLiveEvent<Error> = SingleLiveEvent()
    private val exploreLiveData: MediatorLiveData<List<Any>> = MediatorLiveData()
    val loadedEvent: LiveData<Error>
        get() = loadedEventLiveData

    val exploreData: LiveData<List<Any>>
        get() = exploreLiveData

    init {
        // The topic limit is columns times POPULAR_TOPICS_ROWS, so 9 on tablet and 6 on phone,
        // matching three rendered rows.
        val exploreData = exploreRepo.exploreData(session.getUserId(), if (isTablet)TABLET_POPULAR_TOPICS_LIMIT else POPULAR_TOPICS_LIMIT)
        exploreLiveData.addSource(exploreData) {
            // postValue is used, so exploreLiveData.value updates asynchronously rather than
            // inside this callback.
            exploreLiveData.postValue(if (!it.isEmpty()) createResult(it) else createEmptyState())
        }
    }

    fun fetch() {
        val coursesLimit = getCoursesLimit(GroupEntity.Source.EXPLORE)
        exploreRepo.fetchRemoteData(session.getUserId(), coursesLimit) {
            loadedEventLiveData.postValue(it)
            // Reposts only when a list was already published. updateLoadedStatusForEmptyStates
            // mutates the existing items in place, so objects shared with the cached emptyState
            // list keep loaded = true for later empty emissions.
            exploreLiveData.value?.let { exploreLiveData.postValue(updateLoadedStatusForEmptyStates()) }
        }
    }

    private fun createResult(data: ExploreData): List<Any> {
        if (data.isEmpty()) return listOf()
        val result = mutableListOf<Any>()
            // Without a feature course, a placeholder row is shown in its place.
            result.add(data.featureCourse ?: EmptyFeatureCourse())
            result.add("explore-divider")
            // Topics go before the group at this index. With 1 group the index is 0, with 2 it is
            // 1, and with 3 or more it is 2, so topics precede the third group.
            val topicsPosition = getTopicsPosition(data.groups.size)
            // With no groups, the topics block alone follows the feature row.
            if (data.groups.size > FIRST_POSITION) {
                data.groups.forEachIndexed { index, group ->
                    if (index == topicsPosition) addTopicsResult(result, data.topics)
                    result.addAll(getGroupItems(group))
                    // Dividers go between groups but not after the last one. The topics block adds
                    // its own trailing divider.
                    if (index < data.groups.size - 1) result.add("explore-divider")
                }
            } else {
                addTopicsResult(result, data.topics)
            }
        return result
    }

    /**
     * Adds the topics block followed by a divider. An empty topic list gives a header built with
     * false plus three empty-state rows sized for the device.
     */
    private fun addTopicsResult(result: MutableList<Any>, topics: List<Topic>) {
        if (topics.isNotEmpty()) {
            result.addAll(getTopicsItems(topics))
            result.add("explore-divider")
        } else {
            result.add(ExploreTopicsHeader(false))
            if (isTablet) {
                result.addAll(createTabletEmptyTopicPairItems(EMPTY_GROUP_ITEMS_COUNT))
            } else {
                result.addAll(createEmptyTopicPairItems(EMPTY_GROUP_ITEMS_COUNT))
            }
            result.add("explore-divider")
        }
    }

    private fun getTopicsItems(topics: List<Topic>): List<Any> {
        val result = mutableListOf<Any>()
        val topicHeader = ExploreTopicsHeader(topics.isNotEmpty())
        result.add(topicHeader)
        if (topics.isNotEmpty()) {
            if (isTablet) {
                // Tablet example: 7 topics chunk into sizes 3, 3 and 1. The last chunk becomes
                // TripleOfTopics(t7, null, null), and a chunk of 2 leaves only the third slot
                // null.
                result.addAll(topics.chunked(TABLET_POPULAR_TOPICS_COLUMNS)
                        .map {
                            val firstItem = it[FIRST_POSITION]
                            val secondItem = if (it.size > 1) it[1] else null
                            val thirdItem = if (it.size == TABLET_POPULAR_TOPICS_COLUMNS) it[2] else null
                            TripleOfTopics(firstItem, secondItem, thirdItem)
                        })
            } else {
                // Phone example: 5 topics chunk into 2, 2 and 1, so the last row is
                // PairOfTopics(t5, null).
                result.addAll(topics.chunked(POPULAR_TOPICS_COLUMNS)
                        .map {
                            val firstItem = it[FIRST_POSITION]
                            val secondItem = if (it.size == POPULAR_TOPICS_COLUMNS) it[1] else null
                            PairOfTopics(firstItem, secondItem)
                        })
            }
        } else {
            result.addAll(createEmptyTopicPairItems(EMPTY_GROUP_ITEMS_COUNT))
        }
        return result
    }

    private fun getGroupItems(group: GroupItem): List<Any> {
        val result = mutableListOf<Any>()
        val hasCourses = group.courses.isNotEmpty()
        val header = ExploreGroupHeader(group.title, group.link, hasCourses, group.isPrivate)
        result.add(header)
        if (isTablet) {
            if (hasCourses) {
                // Tablet example: 5 courses give 3 PairOfCourses rows, and the last has a null
                // second item.
                result.addAll(group.courses.chunked(TABLET_COURSE_COLUMNS)
                        .map {
                            val firstItem = it[FIRST_POSITION] as CourseItem
                            val secondItem = if (it.size == TABLET_COURSE_COLUMNS) it[1] as CourseItem else null
                            PairOfCourses(firstItem, secondItem)
                        })
            } else {
                result.addAll(createTabletEmptyGroupItems(group.emptyState, EMPTY_GROUP_ITEMS_COUNT))
            }
        } else {
            if (hasCourses) {
                result.addAll(group.courses)
            } else {
                result.addAll(createEmptyGroupItems(group.emptyState, EMPTY_GROUP_ITEMS_COUNT))
            }
        }
        return result
    }

    private fun createEmptyGroupItems(emptyState: String?, count: Int): List<Any> {
        val result = mutableListOf<Any>()
        // Builds three placeholder rows, and only the first (i == 0) carries the group's
        // emptyState text.
        for (i in FIRST_POSITION until count) {
            result.add(CourseEmptyState(if (i == 0) emptyState else null))
        }

        return result
    }

    private fun createTabletEmptyGroupItems(emptyState: String?, count: Int): List<Any> {
        val result = mutableListOf<Any>()
        for (i in FIRST_POSITION until count) {
            result.add(PairOfCoursesEmptyState(if (i == 0) emptyState else null))
        }

        return result
    }

    private fun createEmptyTopicPairItems(count: Int): List<PairOfTopicsEmptyState> {
        val result = mutableListOf<PairOfTopicsEmptyState>()
        for (i in FIRST_POSITION until count) {
            result.add(PairOfTopicsEmptyState())
        }

        return result
    }

    private fun createTabletEmptyTopicPairItems(count: Int): List<TripleOfTopicsEmptyState> {
        val result = mutableListOf<TripleOfTopicsEmptyState>()
        for (i in FIRST_POSITION until count) {
            result.add(TripleOfTopicsEmptyState())
        }

        return result
    }

    /**
     * Sets loaded on PairOfTopicsEmptyState, CourseEmptyState and EmptyFeatureCourse items and
     * returns a new list holding the same objects. Any other row passes through unchanged, and it
     * returns an empty list if nothing has been published.
     */
    private fun updateLoadedStatusForEmptyStates(): List<Any> {
        return exploreLiveData.value?.map{
            when (it) {
                is PairOfTopicsEmptyState -> {
                    it.loaded = true
                }
                is CourseEmptyState -> {
                    it.loaded = true
                }
                is EmptyFeatureCourse -> {
                    it.loaded = true
                }
            }

            it
        } ?: listOf()
    }

    // Built once and reused on later empty emissions
    private fun createEmptyState(): List<Any> {
        val result = emptyState
        result?.let { return it }

        var emptyResult = mutableListOf<Any>()

        with(emptyResult) {
            add(EmptyFeatureCourse())
            addTopicsResult(this, listOf())
        }

        emptyState = emptyResult

        return emptyResult
    }

    private fun getTopicsPosition(groupsCount: Int): Int {
        // Clamps the topics index to the last group when there are at most POPULAR_TOPICS_POSITION
        // groups. With 0 groups it returns -1, but createResult takes its no-groups branch in that
        // case.
        return if (groupsCount <= POPULAR_TOPICS_POSITION) groupsCount - 1
        else POPULAR_TOPICS_POSITION
    }

    companion object {
        private const val FIRST_POSITION = 0
        private const val POPULAR_TOPICS_COLUMNS = 2
        private const val TABLET_POPULAR_TOPICS_COLUMNS = 3
        private const val TABLET_COURSE_COLUMNS = 2
        private const val POPULAR_TOPICS_ROWS = 3
        /**
         * 2 × 3 = 6 topics on phone, and the tablet constant below gives 3 × 3 = 9.
         */
        private const val POPULAR_TOPICS_LIMIT = POPULAR_TOPICS_COLUMNS * POPULAR_TOPICS_ROWS
        private const val TABLET_POPULAR_TOPICS_LIMIT = TABLET_POPULAR_TOPICS_COLUMNS * POPULAR_TOPICS_ROWS
        private const val EMPTY_GROUP_ITEMS_COUNT = 3
        private const val POPULAR_TOPICS_POSITION = 2
    }
}

/*
 * Backs an explore search screen. searchFor sends a null or empty query to the topic list and any
 * other query to a webservice search. Both callbacks post a pair of a mixed row list and the
 * request Status to searchResult. For a search, splitIncluded first indexes the response's
 * included objects by type and id, then parseSearchResponse resolves each ordered result reference
 * against those maps and builds header strings, course items and topic items. getCourse streams
 * one course from the repository into course and replaces any earlier collection.
 */
package com.lannetor.explore.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.courses.Course
import com.lannetor.data.models.bo.explore.SearchCourseItem
import com.lannetor.data.models.bo.explore.SearchTopicItem
import com.lannetor.data.models.dto.courses.AuthorIncludedDto
import com.lannetor.data.models.dto.courses.CourseDto
import com.lannetor.data.models.dto.courses.IncludedBaseDto
import com.lannetor.data.models.dto.courses.IncludedType
import com.lannetor.data.models.dto.courses.OrganizationIncludedDto
import com.lannetor.data.models.dto.courses.TopicIncludedDto
import com.lannetor.data.models.dto.search.SearchResponseDto
import com.lannetor.network.Status
import com.lannetor.network.webservice.Webservice
import com.lannetor.objects.Logger
import com.lannetor.repositories.CourseRepository
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SearchViewModel(
    private val webservice: Webservice,
    val courseRepo: CourseRepository,
    val session: SessionHolder
) : ViewModel() {

    private val courseLiveData = MutableLiveData<Course>()
    val course: LiveData<Course> get() = courseLiveData

    /**
     * Rows mix String markers such as "courses-header" with SearchCourseItem and SearchTopicItem,
     * so observers must branch on element type. postValue lets the webservice callbacks post from
     * any thread.
     */
    private val searchResultLiveData = MutableLiveData<Pair<List<Any>, Status>>()
    val searchResult: LiveData<Pair<List<Any>, Status>> = searchResultLiveData
    /**
     * Compared with the query echoed back in each search response, and only a matching response is
     * posted.
     */
    var lastQuery : String? = null

    /**
     * For example, "" or null lists the topics, while "kotlin" runs a search.
     */
    fun searchFor(query: String?) {
        if (query.isNullOrEmpty()) {
            loadPopularTopics()
        } else {
            doSearch(query)
        }
    }

    private fun doSearch(query: String) {
        webservice.search(query) { response, status ->
            if (response != null) {
                // responses to outdated queries are ignored
                if (response.data.query == lastQuery)
                    searchResultLiveData.postValue(Pair(parseSearchResponse(response),status))
            } else {
                // A failed search still posts its status, together with an empty list that clears
                // the old rows.
                searchResultLiveData.postValue(Pair(emptyList(),status))
            }
        }
    }

    fun loadPopularTopics() {
        webservice.getAllTopicsData { topics, status ->
            if (topics != null) {
                // Topics are sorted by name, and only the last row loses its divider. Topics B and
                // A give header, A, B, with B drawn without a divider.
                val mapped = topics.data.sortedBy { it.name }.map { SearchTopicItem(it) }
                mapped.lastOrNull()?.apply { hasDivider = false }
                val list = mutableListOf<Any>()
                list.add("popular-topics-header")
                list.addAll(mapped)
                searchResultLiveData.postValue(Pair(list, status))
            } else {
                searchResultLiveData.postValue(Pair(emptyList(), status))
            }
        }
    }

    private fun parseSearchResponse(response: SearchResponseDto): List<Any> {
        // Every result reference resolves through included, so an empty included list can yield no
        // rows.
        if (response.included.isEmpty()) return emptyList()
        val container = mutableListOf<Any>()
        // we need to split out the included data by its own type
        // so it can be easily looked up by id
        val assembledIncluded = splitIncluded(response.included)
        val assembledCourses = mutableListOf<SearchCourseItem>()
        val assembledTopics = mutableListOf<SearchTopicItem>()
        // Result order is kept within each group. A reference whose id is missing from its type's
        // map is skipped without a log.
        response.data.relationships.results.data.forEach {
            when (it.type) {
                IncludedType.TOPIC -> {
                    assembledIncluded.topics[it.id]?.let { topicDto ->
                        assembledTopics.add(
                            SearchTopicItem(
                                topicDto
                            )
                        )
                    }
                }
                IncludedType.COURSE_VERSION -> {
                    assembledIncluded.courses[it.id]?.let { course ->
                        val authors = course.relationships.authors.data.mapNotNull { a ->
                            assembledIncluded.authors[a.id]
                        }
                        val organization = assembledIncluded.organizations[course.relationships.organization.data.id]
                        val courseItem = SearchCourseItem(course, organization, authors)
                        assembledCourses.add(courseItem)
                    }
                }
                else -> {
                    Logger.w { "Undefined object: ${it.type} id:${it.id}" }
                }
            }
        }

        // Courses always come before topics, whatever order the results arrive in. For example,
        // two courses and one topic give courses-header, c1, c2, courses-offset, topics-header,
        // t1, and t1 has no divider.
        if (assembledCourses.isNotEmpty()) {
            container.add("courses-header")
            container.addAll(assembledCourses)
            container.add("courses-offset")
        }

        if (assembledTopics.isNotEmpty()) {
            container.add("topics-header")
            assembledTopics.lastOrNull()?.apply { hasDivider = false }
            container.addAll(assembledTopics)
        }

        return container
    }

    /**
     * When two objects share an id, the later one overwrites the earlier one in its map.
     * Unrecognised subtypes are logged and left out.
     */
    private fun splitIncluded(included: List<IncludedBaseDto>) : SearchIncluded {
        val generatedIncluded = SearchIncluded()
        included.forEach {
            when (it) {
                is CourseDto -> {
                    generatedIncluded.courses[it.id] = it
                }
                is TopicIncludedDto -> {
                    generatedIncluded.topics[it.id] = it
                }
                is AuthorIncludedDto -> {
                    generatedIncluded.authors[it.id] = it
                }
                is OrganizationIncludedDto -> {
                    generatedIncluded.organizations[it.id] = it
                }
                else -> {
                    Logger.w { "Undefined object: ${it.type} id:${it.id}" }
                }
            }
        }
        return generatedIncluded
    }

    /**
     * Keeping one map per type means the same Int id used by a course and a topic never collides.
     */
    private class SearchIncluded {
        val courses = mutableMapOf<Int, CourseDto>()
        val topics = mutableMapOf<Int, TopicIncludedDto>()
        val authors = mutableMapOf<Int, AuthorIncludedDto>()
        val organizations = mutableMapOf<Int, OrganizationIncludedDto>()
    }

    private var courseJob: Job? = null

    /**
     * Cancelling before launching leaves at most one collector, so an older course id cannot post
     * after a newer request starts.
     */
    fun getCourse(courseId: Int) {
        // Collection lasts until the next getCourse call or until the ViewModel is cleared, and
        // every emitted course is posted.
        courseJob?.cancel()
        courseJob = viewModelScope.launch(Dispatchers.IO) {
            courseRepo.getCourseFlow(session.getUserId(), courseId, false)
                .flowOn(Dispatchers.IO)
                .collect {
                    courseLiveData.postValue(it)
                }
        }
    }
}

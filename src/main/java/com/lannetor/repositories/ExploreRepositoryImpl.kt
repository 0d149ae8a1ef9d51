/*
 * Builds the Explore screen's data from the local database and refreshes that database from the
 * network. exploreData watches the user's Explore groups and course progresses, and rebuilds an
 * ExploreData on diskIo each time they emit. That ExploreData holds the groups, the popular topics
 * and one featured course. fetchRemoteData chains three web requests, maps the responses with
 * mapRemoteData and saves the result, which makes the database LiveData emit again.
 * lastFeaturedCourseId and isFirstDataLoading are shared by both paths, so the featured course
 * stays fixed across emissions and changes only on a repeated fetch.
 */
package com.lannetor.repositories

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.bo.explore.ExploreData
import com.lannetor.data.models.dto.courses.CourseCatalogResponseDto
import com.lannetor.data.models.dto.courses.FeaturedCoursesResponseDto
import com.lannetor.data.models.dto.courses.TopicsResponseDto
import com.lannetor.data.models.entities.courses.FeaturedCourseEntity
import com.lannetor.data.models.entities.groups.GroupEntity
import com.lannetor.data.models.entities.progresses.CourseProgressEntity
import com.lannetor.network.webservice.Webservice
import com.lannetor.repositories.helpers.processGroupsData
import com.lannetor.repositories.mappers.CourseCatalogResponseMapper
import com.lannetor.repositories.mappers.FeaturedCoursesResponseMapper
import com.lannetor.repositories.mappers.MappedData
import com.lannetor.repositories.mappers.TopicsResponseMapper
import com.lannetor.utils.TransformedLiveData
import java.util.concurrent.Executor

internal class ExploreRepositoryImpl(
    private val db: LannetorDb,
    private val webservice: Webservice,
    private val diskIo: Executor
) : ExploreRepository {
    /**
     * Written by processGroupItemsData on every rebuild and by fetchRemoteData on every fetch
     * after the first; read to choose the next featured course.
     */
    private var lastFeaturedCourseId: Int? = null
    /**
     * Keeps the first fetch from replacing the remembered featured course, so only later fetches
     * rotate it.
     */
    private var isFirstDataLoading = true

    override fun exploreData(userId: Int,
                             topicsLimit: Int): LiveData<ExploreData> {
        val groupsLiveData =
            db.groupsDao().getGroupsLiveData(userId, GroupEntity.Source.EXPLORE)
        val coursesProgressesLiveData =
            db.coursesProgressDao().getCourseProgressesForUserLiveData(userId)
        return TransformedLiveData(
            sourceLiveData1 = groupsLiveData,
            sourceLiveData2 = coursesProgressesLiveData) { groups, progresses, liveData ->
            diskIo.execute {
                // Both sources are force-unwrapped, so both must have emitted non-null lists; the
                // database work runs on diskIo and postValue hands the result to observers on the
                // main thread.
                val exploreData = processGroupItemsData(userId, groups!!, progresses!!, topicsLimit)
                liveData.postValue(exploreData)
            }
        }
    }

    override fun fetchRemoteData(userId: Int,
                                 limit: Int,
                                 callback: (Error?) -> Unit) {
        // Only the catalog response is required: if it is null, the fetch fails with its status
        // wrapped in an Error and no other request is sent.
        webservice.getExploreData(limit) { exploreResponse, status ->
            if (exploreResponse != null) {
                // The featured and topics requests run one after the other; their statuses are
                // ignored, and a null response just leaves that part unmapped.
                webservice.getFeaturedCoursesData { featuredResponse, _ ->
                    webservice.getAllTopicsData { topicsResponse, _ ->
                        diskIo.execute {
                            val mappedData = mapRemoteData(
                                userId,
                                exploreResponse,
                                featuredResponse,
                                topicsResponse)
                            // Store featured course id in case of the repeating network request
                            if (!isFirstDataLoading) {
                                lastFeaturedCourseId = getFeatureCourseId(mappedData.featuredCourses)
                            }
                            isFirstDataLoading = false
                            // The feed replaces the user's stored Explore groups.
                            mappedData.saveToDb(db, userId) { it.groupsDao().delete(userId, GroupEntity.Source.EXPLORE) }
                            callback(null)
                        }
                    }
                }
            } else {
                callback(Error(status))
            }
        }
    }

    private fun processGroupItemsData(userId: Int,
                                      groups: List<GroupEntity>,
                                      progresses: List<CourseProgressEntity>,
                                      topicsLimit: Int): ExploreData {
        val groupItems = processGroupsData(
            db,
            userId,
            groups,
            progresses,
            emptyList(),
            true)
        val popularTopics = db.topicsDao().getPopularTopics(topicsLimit)
        // With a remembered id, the same course is looked up again, so repeated emissions show one
        // featured course; if that lookup finds nothing, the id is cleared below and the next
        // rebuild falls back to getFeaturedCourse.
        val featuredCourse = if (lastFeaturedCourseId != null) {
            db.coursesDao().getFeaturedCourseById(lastFeaturedCourseId!!)
        } else {
            db.coursesDao().getFeaturedCourse()
        }
        featuredCourse?.isFeatured = true
        lastFeaturedCourseId = featuredCourse?.courseId
        return ExploreData(groupItems, popularTopics, featuredCourse)
    }

    @VisibleForTesting
    fun mapRemoteData(userId: Int,
                      catalogResponse: CourseCatalogResponseDto,
                      featuredResponse: FeaturedCoursesResponseDto?,
                      topicsResponse: TopicsResponseDto?
    ): MappedData {
        // The catalog mapper is always fed; when featuredResponse or topicsResponse is null, its
        // mapper is merged without having mapped anything.
        val catalogMapper = CourseCatalogResponseMapper(userId, GroupEntity.Source.EXPLORE, db)
        val featuredMapper = FeaturedCoursesResponseMapper(userId, db)
        val topicsMapper = TopicsResponseMapper()
        catalogMapper.map(catalogResponse)
        featuredResponse?.let(featuredMapper::map)
        topicsResponse?.let(topicsMapper::map)
        return MappedData.merge(catalogMapper.data, featuredMapper.data, topicsMapper.data)
    }

    @VisibleForTesting
    fun getFeatureCourseId(featuredCourses: Set<FeaturedCourseEntity>): Int? {
        // Picks a random featured course other than the remembered one. For ids {7, 9} with 7
        // remembered, it returns 9. For {7} alone, the filter leaves nothing and null is returned,
        // so processGroupItemsData falls back to getFeaturedCourse.
        return if (featuredCourses.isEmpty()) {
            null
        } else {
            // Exclude previous featured course
            featuredCourses.filterNot {
                (lastFeaturedCourseId != null && it.courseId == lastFeaturedCourseId)
            }.randomOrNull()?.courseId
        }
    }
}

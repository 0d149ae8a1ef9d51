/*
 * Serves the Home screen's group list from the database and refreshes it from the network.
 * groupsData combines the user's Home groups, course progresses and course libraries, and rebuilds
 * the GroupItem list on diskIo whenever one of them emits. fetchRemoteData first runs the shared
 * home fetch and then refreshes bookmarks and course libraries. For each of these, it replaces the
 * user's stored rows, and the new rows reach observers through the database LiveData.
 */
package com.lannetor.repositories

import androidx.lifecycle.LiveData
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.bo.courses.GroupItem
import com.lannetor.data.models.entities.groups.GroupEntity
import com.lannetor.network.webservice.Webservice
import com.lannetor.repositories.helpers.fetchHomeRemoteData
import com.lannetor.repositories.helpers.processGroupsData
import com.lannetor.repositories.mappers.BookmarksMapper
import com.lannetor.repositories.mappers.CourseLibraryMapper
import com.lannetor.utils.TransformedLiveData3
import com.lannetor.utils.preferences.PreferencesManager
import java.util.concurrent.Executor

internal class HomeRepositoryImpl(
    private val db: LannetorDb,
    private val webservice: Webservice,
    private val preferences: PreferencesManager,
    private val diskIo: Executor
) : HomeRepository {

    override fun groupsData(userId: Int): LiveData<List<GroupItem>> {
        val groupsLiveData =
            db.groupsDao().getGroupsLiveData(userId, GroupEntity.Source.HOME)
        val coursesProgressesLiveData =
            db.coursesProgressDao().getCourseProgressesForUserLiveData(userId)
        val coursesLibrariesLiveData =
            db.courseLibraryDao().getCourseLibrariesLiveData(userId)
        return TransformedLiveData3(
            groupsLiveData,
            coursesProgressesLiveData,
            coursesLibrariesLiveData
        ) { groups, progresses, libraries, liveData ->
            diskIo.execute {
                // All three sources are force-unwrapped, so each must have emitted a list; unlike
                // Explore, the libraries are passed in together with false.
                val groupItems =
                    processGroupsData(db, userId, groups!!, progresses!!, libraries!!, false)
                liveData.postValue(groupItems)
            }
        }
    }

    override fun fetchRemoteData(userId: Int,
                                 limit: Int,
                                 callback: (error: Error?) -> Unit) {
        fetchHomeRemoteData(
            db,
            webservice,
            diskIo,
            preferences,
            userId,
            true,
            limit,
            callback = { error ->
                if (error != null) {
                    callback(error)
                } else {
                    // Reached only when the shared home fetch reports no error; an error is passed
                    // to callback unchanged and nothing more is requested.
                    webservice.getBookmarksData { response, _ ->
                        if (response != null) {
                            // A null bookmarks response is skipped without reaching callback; the
                            // libraries request below is sent either way and does not wait for
                            // this save.
                            diskIo.execute {
                                val bookmarksMapper = BookmarksMapper(userId, db)
                                bookmarksMapper.map(response)
                                val bookmarksData = bookmarksMapper.data
                                bookmarksData.saveToDb(db, userId) { db ->
                                    db.bookmarksDao().deleteAll(userId)
                                }
                            }
                        }
                        webservice.getHomeCourseLibraries(false, limit) { librariesResponse, libraryError ->
                            if (librariesResponse != null) {
                                diskIo.execute {
                                    val courseLibraryMapper =
                                        CourseLibraryMapper(userId)
                                    courseLibraryMapper.map(librariesResponse)
                                    courseLibraryMapper.data.saveToDb(db, userId) { db ->
                                        db.courseLibraryDao().deleteAll(userId)
                                    }
                                    // Success is reported from diskIo only after the libraries
                                    // save; a null libraries response reports libraryError wrapped
                                    // in an Error instead.
                                    callback(null)
                                }
                            } else {
                                callback(Error(libraryError))
                            }
                        }
                    }
                }
        })
    }
}

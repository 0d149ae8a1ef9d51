/*
 * Implements SeeAllRepository with a Webservice, the database and a disk Executor. Each fetch
 * sends the URL to the web service. On a non-null response it moves to diskIo, fills a new
 * SeeAllApiResponseMapper, saves its data and only then calls back with null. On a null response
 * it calls back at once with an Error built from the status. The get methods run entirely on
 * diskIo: they query DAOs, convert rows through processCourses and deliver the result on that
 * executor thread.
 */
package com.lannetor.repositories

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.SeeAllType
import com.lannetor.data.models.bo.courses.CourseItem
import com.lannetor.data.models.bo.courses.GroupItem
import com.lannetor.data.models.entities.groups.GroupEntity
import com.lannetor.network.webservice.Webservice
import com.lannetor.repositories.helpers.processCourses

import java.util.concurrent.Executor

class SeeAllRepositoryImpl(
    private val db: LannetorDb,
    private val webservice: Webservice,
    private val diskIo: Executor
) : SeeAllRepository {

    override fun fetchAllGroupCourses(
        url: String, userId: Int, type: SeeAllType, callback: (Error?) -> Unit
    ) {
        // The failure branch calls back on whatever thread the web service uses, without going
        // through diskIo.
        webservice.getAllGroupData(url) { response, status ->
            if (response != null) {
                diskIo.execute {
                    SeeAllApiResponseMapper(userId,db).apply {
                        map(response,url,type)
                        data.saveToDb(db, userId)
                    }
                    // This callback sits outside apply, so it fires only after saveToDb has
                    // returned.
                    callback(null)
                }
            } else {
                callback(Error(status))
            }
        }
    }

    override fun fetchCoursesInProgressSeeAllData(
        url: String, userId: Int, type: SeeAllType, callback: (Error?) -> Unit
    ) {
        webservice.getCoursesInProgressSeeAllData(url, userId) { response, status ->
            if (response != null) {
                diskIo.execute {
                    SeeAllApiResponseMapper(userId,db).apply {
                        map(response,url,type)
                        data.saveToDb(db, userId)
                    }
                    callback(null)
                }
            } else {
                callback(Error(status))
            }
        }
    }

    override fun fetchCourseLibraryCourses(
        url: String, userId: Int, type: SeeAllType, callback: (Error?) -> Unit
    ) {
        webservice.getCourseLibraryCoursesData(url) { response, status ->
            if (response != null) {
                diskIo.execute {
                    SeeAllApiResponseMapper(userId,db).apply {
                        // This overload takes the URL from the response's self link instead of the
                        // url argument.
                        map(response)
                        data.saveToDb(db, userId)
                    }
                    callback(null)
                }
            } else {
                callback(Error(status))
            }
        }
    }

    override fun getAllGroupCourses(
        url: String, userId: Int, type: SeeAllType, isPrivate: Boolean,
        callback: (List<CourseItem>) -> Unit
    ) {
        diskIo.execute {
            // There are three row sources: library groups matched by url, rows limited to this
            // user when isPrivate is set, or rows shared for the url and type.
            val courses = if (type == SeeAllType.COURSE_LIBRARY) {
                val groups = db.groupsDao().getGroups(userId, GroupEntity.Source.HOME, url)
                val ids = mutableListOf<Int>()
                // map is used here only for its side effect. Ids are joined in group order and
                // duplicates are kept, so groups [1,2] and [2,3] yield [1,2,2,3].
                groups.map { ids.addAll(it.coursesIds) }
                db.coursesDao().getCourses(ids)
            } else if (isPrivate)
                db.coursesDao().getGroupCoursesListForUser(url, userId, type)
            else
                db.coursesDao().getGroupCoursesList(url, type)
            val transformedCourses = processCourses(db, userId, courses)
            callback(transformedCourses)
        }
    }

    override fun getBookMarkedCourses(userId: Int, callback: (List<CourseItem>) -> Unit) {
        diskIo.execute {
            // Bookmarks are read from the stored group with this legacy key, and its course ids
            // are then resolved to courses.
            val bookMarkedCourses = db.groupsDao()
                .getGroupByLegacyKey(userId, legacyKey = "bookmarked_course_versions")
            val ids = mutableListOf<Int>()
            bookMarkedCourses.map { ids.addAll(it.coursesIds) }
            val defaultList = db.coursesDao().getCourses(ids)
            callback(processCourses(db, userId, defaultList))
        }
    }

    override fun getCompletedCourses(userId: Int, callback: (List<CourseItem>) -> Unit) {
        diskIo.execute {
            // Every stored course is loaded and converted first, because completed is only checked
            // on the CourseItem that processCourses returns.
            val completedCourses = db.coursesDao()
                .getCourses()
            val transformedCourses = processCourses(db, userId, completedCourses)
            val courses = transformedCourses.filter { it.completed }
            callback(courses)
        }
    }

    override fun getCourseLibraries(userId: Int, callback: (GroupItem) -> Unit) {
        diskIo.execute {
            val courseLibraries = db.courseLibraryDao().getCourseLibraries(userId)
            // Builds a fixed GroupItem titled "Libraries" around the libraries stored for this
            // user, with its arguments given by position.
            callback(
                GroupItem(
                    "Libraries", userId, 2, GroupEntity.Source.HOME,
                    null, null, "", false, courseLibraries, false, true
                )
            )
        }
    }
}

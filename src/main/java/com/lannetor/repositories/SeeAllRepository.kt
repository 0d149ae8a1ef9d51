/*
 * Defines the see-all data contract. The fetch methods load a remote list, store it and report an
 * Error, or null on success. The get methods read only local storage and pass courses or libraries
 * to a callback, so they return what an earlier fetch saved.
 */
package com.lannetor.repositories

import com.lannetor.data.models.SeeAllType
import com.lannetor.data.models.bo.courses.CourseItem
import com.lannetor.data.models.bo.courses.GroupItem

interface SeeAllRepository {
    fun fetchAllGroupCourses(
        url: String, userId: Int, type: SeeAllType, callback: (Error?) -> Unit
    )

    fun fetchCoursesInProgressSeeAllData(
        url: String, userId: Int, type: SeeAllType, callback: (Error?) -> Unit
    )

    fun fetchCourseLibraryCourses(
        url: String, userId: Int, type: SeeAllType, callback: (Error?) -> Unit
    )

    fun getAllGroupCourses(
        url: String, userId: Int, type: SeeAllType, isPrivate: Boolean,
        callback: (List<CourseItem>) -> Unit
    )

    fun getBookMarkedCourses(userId: Int, callback: (List<CourseItem>) -> Unit)

    fun getCompletedCourses(userId: Int, callback: (List<CourseItem>) -> Unit)

    fun getCourseLibraries(userId: Int, callback: (GroupItem) -> Unit)
}

/*
 * Turns a course list response or a course library response into entities that the inherited data
 * holder collects, and the caller saves them afterwards. Both map overloads run the same inherited
 * steps in the same order, starting with separateIncluded on the response's included items. They
 * then add one GroupCourseEntity per listed course, stamped with its position in the list, and
 * call mapCourse for each course. The library overload also adds one group entity built from the
 * catalog and takes only relationship entries of COURSE_VERSION type.
 */
package com.lannetor.repositories

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.SeeAllType
import com.lannetor.data.models.dto.courses.CourseLibraryCoursesResponseDto
import com.lannetor.data.models.dto.courses.IncludedType
import com.lannetor.data.models.dto.courses.SeeAllApiResponseDto
import com.lannetor.data.models.entities.courses.GroupCourseEntity
import com.lannetor.data.models.entities.groups.GroupEntity
import com.lannetor.data.models.extensions.toLibraryGroupEntity
import com.lannetor.objects.Logger
import com.lannetor.repositories.mappers.BaseResponseMapper

/**
 * userId is written on every GroupCourseEntity and passed on to mapCourse together with db.
 */
class SeeAllApiResponseMapper(private val userId: Int, val db: LannetorDb) :
    BaseResponseMapper() {
    fun map(
        response: SeeAllApiResponseDto,
        url: String, type: SeeAllType
    ) {
        // separateIncluded runs before anything else, so every later step, including the
        // included.courses lookup in the library overload, comes after the included items have
        // been handed over.
        separateIncluded(response.included)
        mapAuthors()
        mapTopics()
        mapOrganizations()
        mapAuthorUsers()
        mapOrganizationUsers()
        mapFlagStates()
        // index is the position in response.data, so stored rows keep the server's order, starting
        // at 0.
        response.data.onEachIndexed { index, course ->
            data.groupCourses.add(
                GroupCourseEntity(
                    url = url,
                    courseId = course.id,
                    userId = userId,
                    type = type,
                    index = index
                )
            )
            // Each course's row is added before mapCourse runs for it, and both happen in list
            // order.
            mapCourse(course, userId, db)
        }
    }

    fun map(response: CourseLibraryCoursesResponseDto) {
        separateIncluded(response.included)
        mapAuthors()
        mapTopics()
        mapOrganizations()
        mapAuthorUsers()
        mapOrganizationUsers()
        mapFlagStates()
        val type = SeeAllType.COURSE_LIBRARY
        val catalog = response.data
        // The link is the catalog's self link, or an empty string when links or self is null. It
        // serves as the group's link and as the url of every GroupCourseEntity below.
        val link = response.data.links?.self.orEmpty()
        catalog.toLibraryGroupEntity(userId, 0, GroupEntity.Source.HOME, link).let {
            data.groups.add(it)
        }

        // The index counts every relationship entry, including skipped ones, so stored indexes can
        // have gaps: entries [course, other, course] give indexes 0 and 2. If the list is null,
        // only the group is added.
        catalog.relationships.libraryCourseVersions?.data?.onEachIndexed { index, feature ->
            if (feature.type == IncludedType.COURSE_VERSION) {
                val course = feature.id
                data.groupCourses.add(
                    GroupCourseEntity(
                        url = link,
                        courseId = course,
                        userId = userId,
                        type = type,
                        index = index
                    )
                )
                // A course id missing from included.courses still gets its GroupCourseEntity but
                // no mapCourse call.
                included.courses[course]?.let { mapCourse(it, userId, db) }
            } else Logger.w { "Undefined inclusion type" }
        }
    }
}

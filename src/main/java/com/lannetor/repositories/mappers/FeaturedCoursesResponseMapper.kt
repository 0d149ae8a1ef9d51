/*
 * Maps a featured courses response: each course in data goes through mapCourse and gets a
 * FeaturedCourseEntity marked as featured.
 */
package com.lannetor.repositories.mappers

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.dto.courses.FeaturedCoursesResponseDto
import com.lannetor.data.models.entities.courses.FeaturedCourseEntity

class FeaturedCoursesResponseMapper(
    val userId: Int,
    val db: LannetorDb
) : BaseResponseMapper() {

    fun map(response: FeaturedCoursesResponseDto) {
        separateIncluded(response.included)

        mapAuthors()
        mapTopics()
        mapOrganizations()
        mapAuthorUsers()
        mapOrganizationUsers()
        mapFlagStates()

        // Here the courses are read straight from response.data, not looked up in
        // included.courses.
        response.data.forEach {
            mapCourse(it, userId, db)

            data.featuredCourses.add(
                FeaturedCourseEntity(
                    courseId = it.id,
                    isFeatured = true
                )
            )
        }
    }
}

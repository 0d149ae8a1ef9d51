/*
 * Maps a course library response into CourseLibraryEntity rows for the given user, after running
 * only the author and organization steps. Unlike the other mappers it takes no database and maps
 * no topics or courses.
 */
package com.lannetor.repositories.mappers

import com.google.gson.Gson
import com.lannetor.data.models.dto.courses.CourseLibraryResponseDto
import com.lannetor.data.models.entities.courses.CourseLibraryEntity

class CourseLibraryMapper(
    val userId: Int
) : BaseResponseMapper() {

    fun map(response: CourseLibraryResponseDto) {
        separateIncluded(response.included)

        mapAuthors()
        mapOrganizations()

        // Gson stores the thumbnails as a JSON string, and links keeps only the self link.
        response.data.forEach { entityDto ->
            data.courseLibraries.add(
                CourseLibraryEntity(
                    id = entityDto.id,
                    userId = userId,
                    name = entityDto.name,
                    organizationId = entityDto.relationships.organization.data.id,
                    thumbnails = Gson().toJson(entityDto.thumbnails),
                    coursesCount = entityDto.coursesCount,
                    links = entityDto.links.self
                )
            )
        }
    }
}

/*
 * Maps a course catalog response into group rows, links from each group to its featured course
 * versions, and the mapped courses for those versions, all added to the inherited data.
 */
package com.lannetor.repositories.mappers

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.SeeAllType
import com.lannetor.data.models.dto.courses.CourseCatalogResponseDto
import com.lannetor.data.models.dto.courses.IncludedType
import com.lannetor.data.models.entities.courses.GroupCourseEntity
import com.lannetor.data.models.entities.groups.GroupEntity
import com.lannetor.data.models.extensions.toGroupEntity
import com.lannetor.objects.Logger

class CourseCatalogResponseMapper(
    val userId: Int,
    val source: GroupEntity.Source,
    val db: LannetorDb
) : BaseResponseMapper() {

    fun map(response: CourseCatalogResponseDto) {
        separateIncluded(response.included)

        mapAuthors()
        mapTopics()
        mapOrganizations()
        mapAuthorUsers()
        mapOrganizationUsers()
        mapFlagStates()

        val seeAllType = SeeAllType.GROUP

        // catalogIndex is the group's position in the response and is passed to toGroupEntity
        // along with userId and source.
        response.data.forEachIndexed { catalogIndex, groupDto ->
            val groupEntity = groupDto.toGroupEntity(userId, catalogIndex, source)
            data.groups.add(groupEntity)

            // A group with no course versions link gets an empty string, so every
            // GroupCourseEntity still carries a non-null link.
            val courseVersionsLink = groupDto.relationships.courseVersions?.links?.self ?: ""

            groupDto.relationships.featuredCourseVersions?.data?.forEachIndexed { groupIndex, linkedEntity ->
                when (linkedEntity.type) {
                    IncludedType.COURSE_VERSION -> {
                        val courseVersionId = linkedEntity.id
                        // groupIndex keeps the order of featured versions within one group. For
                        // example, the third featured version gets 2.
                        data.groupCourses.add(GroupCourseEntity(courseVersionsLink, courseVersionId, userId, seeAllType, groupIndex))

                        included.courses[courseVersionId]?.let { courseDto ->
                            mapCourse(courseDto, userId, db)
                        }
                    }
                    else -> Logger.w { "Undefined inclusion type" }
                }

            }
        }
    }
}

/*
 * Builds group entities from course catalog DTOs in two variants and turns stored groups back into
 * group items. The regular variant reads featured course versions and takes its path from the
 * course versions self link. The library variant reads library course versions and uses a
 * caller-supplied link. Both keep only relationship items typed COURSE_VERSION and store their ids
 * as the group's course ids, passing 0L as the first constructor argument.
 */
package com.lannetor.data.models.extensions

import com.lannetor.data.models.bo.courses.GroupItem
import com.lannetor.data.models.dto.courses.CourseCatalogDto
import com.lannetor.data.models.dto.courses.IncludedType
import com.lannetor.data.models.entities.groups.GroupEntity

fun CourseCatalogDto.toGroupEntity(
    userId: Int,
    index: Int,
    source: GroupEntity.Source
): GroupEntity {
    // If the featured relationship or its data is null, this chain yields null, which orEmpty
    // below turns into an empty id list.
    val featuredCourses = relationships.featuredCourseVersions
        ?.data
        ?.filter { feature ->
            feature.type == IncludedType.COURSE_VERSION
        }
        ?.map { feature ->
            feature.id
        }
    // The path falls back to an empty string when the course versions relationship, its links or
    // its self link is null.
    return GroupEntity(
        0L,
        name = name,
        userId = userId,
        index = index,
        source = source,
        legacyKey = legacyKey,
        emptyState = emptyState,
        path = relationships.courseVersions?.links?.self.orEmpty(),
        showAssignmentInformation = showAssignmentInformation,
        coursesIds = featuredCourses.orEmpty()
    )
}

fun CourseCatalogDto.toLibraryGroupEntity(
    userId: Int,
    index: Int,
    source: GroupEntity.Source,
    link: String
): GroupEntity {
    // Ids are added to this list as a side effect of the map call below, so a null relationship or
    // data leaves it empty rather than null.
    val featuredCourses = mutableListOf<Int>()
    relationships.libraryCourseVersions
        ?.data
        ?.filter { feature ->
            feature.type == IncludedType.COURSE_VERSION
        }
        ?.map { feature ->
            featuredCourses.add(feature.id)
        }

    // Unlike toGroupEntity, the path here is the supplied link rather than a relationship link.
    return GroupEntity(
        0L,
        name = name,
        userId = userId,
        index = index,
        source = source,
        legacyKey = legacyKey,
        emptyState = emptyState,
        path = link,
        showAssignmentInformation = showAssignmentInformation,
        coursesIds = featuredCourses
    )
}

/**
 * Every item starts out with a see-all button. The entity's course versions are not carried over.
 */
fun GroupEntity.toGroupItem() = GroupItem(
    title = name,
    userId = userId,
    index = index,
    source = source,
    legacyKey = legacyKey,
    emptyState = emptyState,
    link = path,
    hasSeeAllButton = true,
    showAssignmentInformation = showAssignmentInformation
)
